import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//  File Name:  SearchTest.java

class SearchTest extends EditorTestBase {
  // job 8: Edit > Search... from the caret, with one replacement or replace all hereafter

  private static final String TEXT = "cat dog cat dog cat";

  @BeforeEach
  void writeTheText() {
    currentDocument().setTheText(TEXT);
    currentDocument().setTheCaretPosition(0);
    }

  @Test
  void eachSearchSelectsTheNextMatch() throws Exception {
    JTextArea textArea = all(currentDocument(), JTextArea.class).get(0);
    search("dog", null, null, "OK");
    assertEquals(4, textArea.getSelectionStart());
    assertEquals(7, textArea.getSelectionEnd());
    search("dog", null, null, "OK");
    assertEquals(12, textArea.getSelectionStart());
    assertEquals(15, textArea.getSelectionEnd());
    }

  @Test
  void replaceChangesOneMatchAndPutsTheCaretAfterIt() throws Exception {
    currentDocument().setTheCaretPosition(1);
    search("cat", "Replace", "lion", "OK");
    assertEquals("cat dog lion dog cat", currentDocument().getTheText());
    assertEquals(12, currentDocument().getTheCaretPosition());
    }

  @Test
  void replaceAllHereafterLeavesTheTextBeforeTheCaret() throws Exception {
    currentDocument().setTheCaretPosition(4);
    search("cat", "Replace all hereafter", "cow", "OK");
    assertEquals("cat dog cow dog cow", currentDocument().getTheText());
    }

  @Test
  void aMissingTextOrCancelChangesNothing() throws Exception {
    search("bird", "Replace", "owl", "OK");
    assertEquals("\"bird\" was not found.", dismissMessage());
    search("cat", "Replace all hereafter", "cow", "Cancel");
    assertEquals(TEXT, currentDocument().getTheText());
    }

  // fills the dialog as a user does; a replace box is ticked when one is named
  private void search(String searchText, String replaceBox, String replaceText, String closeButton)
      throws Exception {
    clickLater("Search...");
    SearchGE dialog = waitFor(SearchGE.class);
    all(dialog, JTextField.class).get(0).setText(searchText);
    if (replaceBox != null) {
      click(button(dialog, replaceBox));
      all(dialog, JTextField.class).get(1).setText(replaceText);
      }
    click(button(dialog, closeButton));
    waitForEvents();
    }
}
