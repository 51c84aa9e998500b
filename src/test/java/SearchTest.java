/*
 * Works Edit > Search... on the text "cat dog cat dog cat", starting from a chosen caret: plain
 * search selecting successive matches, one replacement, replace all hereafter, a text that is not
 * there, and Cancel.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

//  File Name:  SearchTest.java

class SearchTest extends EditorTestBase {
  // Edit > Search... from the caret, with one replacement or replace all hereafter

  private static final String TEXT = "cat dog cat dog cat";

  // the text, with the caret where a user clicks before searching
  private void writeTheText(final int caretPosition) throws Exception {
    // The text is typed first and the caret placed after it, since setting the text would
    // otherwise decide where the caret is.
    type(textArea(currentDocument()), TEXT);
    onEventThread(new Runnable() {
      public void run() {
        currentDocument().setTheCaretPosition(caretPosition);
        }
      });
    }

  @Test
  void eachSearchSelectsTheNextMatch() throws Exception {
    writeTheText(0);
    JTextArea textArea = textArea(currentDocument());
    // From caret 0 the first "dog" is at 4, so 4 to 7 is selected; the caret is then at 7, so the
    // next search finds 12 to 15.
    search("dog", null, null, "OK");
    assertEquals(4, textArea.getSelectionStart());
    assertEquals(7, textArea.getSelectionEnd());
    search("dog", null, null, "OK");
    assertEquals(12, textArea.getSelectionStart());
    assertEquals(15, textArea.getSelectionEnd());
    }

  @Test
  void replaceChangesOneMatchAndPutsTheCaretAfterIt() throws Exception {
    // Caret 1 skips the leading "cat", so the one at 8 is replaced and the caret ends at 8 + 4 =
    // 12.
    writeTheText(1);
    search("cat", "Replace", "lion", "OK");
    assertEquals("cat dog lion dog cat", currentDocument().getTheText());
    assertEquals(12, currentDocument().getTheCaretPosition());
    }

  @Test
  void replaceAllHereafterLeavesTheTextBeforeTheCaret() throws Exception {
    // Caret 4 keeps the first "cat" and replaces the two after it.
    writeTheText(4);
    search("cat", "Replace all hereafter", "cow", "OK");
    assertEquals("cat dog cow dog cow", currentDocument().getTheText());
    }

  @Test
  void aMissingTextOrCancelChangesNothing() throws Exception {
    writeTheText(0);
    // A text that is not found is only reported, even with Replace ticked.
    search("bird", "Replace", "owl", "OK");
    assertEquals("\"bird\" was not found.", dismissMessage());
    // Cancel discards the filled dialog, so the text stays as typed.
    search("cat", "Replace all hereafter", "cow", "Cancel");
    assertEquals(TEXT, currentDocument().getTheText());
    }

  // fills the dialog as a user does; a replace box is ticked when one is named
  private void search(String searchText, String replaceBox, String replaceText, String closeButton)
      throws Exception {
    // The dialog is modal, so the click goes on the event queue while the test fills the dialog.
    clickLater("Search...");
    SearchGE dialog = waitFor(SearchGE.class);
    type(all(dialog, JTextField.class).get(0), searchText);
    if (replaceBox != null) {
      // Ticking the box comes before the replace text is typed, and the replace field is the
      // second text field in the dialog.
      click(button(dialog, replaceBox));
      type(all(dialog, JTextField.class).get(1), replaceText);
      }
    click(button(dialog, closeButton));
    waitForEvents();
    }
}
