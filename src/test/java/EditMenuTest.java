/*
 * Works the Edit menu through its real items: cut and copy with paste into a new document, Read
 * Only blocking typed keys, the Count Lines message, and document commands being ignored while the
 * help viewer is the selected frame.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

//  File Name:  EditMenuTest.java

class EditMenuTest extends EditorTestBase {
  // the clipboard, Read Only and Count Lines

  @Test
  void cutTextPastesIntoAnotherDocumentAndCopyLeavesItInPlace() throws Exception {
    // Select All then Cut empties the first document, and New selects a fresh one, so Paste shows
    // the clipboard crossing documents.
    TextAreaGE firstDocument = currentDocument();
    type(textArea(firstDocument), "moved text");
    click(menuItem("Select All"));
    click(menuItem("Cut"));
    assertEquals("", firstDocument.getTheText());

    click(menuItem("New"));
    click(menuItem("Paste"));
    assertEquals("moved text", currentDocument().getTheText());

    // Typing replaces the second document's whole text, so Copy is checked by pasting into a
    // third, empty document.
    type(textArea(currentDocument()), "copied text");
    click(menuItem("Select All"));
    click(menuItem("Copy"));
    assertEquals("copied text", currentDocument().getTheText());
    click(menuItem("New"));
    click(menuItem("Paste"));
    assertEquals("copied text", currentDocument().getTheText());
    }

  @Test
  void readOnlyStopsTypingUntilItIsUnticked() throws Exception {
    // The first click ticks Read Only and the second unticks it, and each time the document's
    // editable state follows the tick.
    click(menuItem("Read Only"));
    typeInto(currentDocument(), 'a');
    assertEquals("", currentDocument().getTheText());

    click(menuItem("Read Only"));
    typeInto(currentDocument(), 'b');
    assertEquals("b", currentDocument().getTheText());
    }

  @Test
  void countLinesReportsTheNumberOfLines() throws Exception {
    type(textArea(currentDocument()), "one\ntwo\nthree");
    // The count is shown in a modal message, which would block a plain click; "one\ntwo\nthree"
    // has two line breaks and so three lines.
    clickLater("Count Lines");
    assertEquals("The document has 3 lines.", dismissMessage());
    }

  @Test
  void aCommandDoesNothingWhenTheSelectedFrameIsNoDocument() throws Exception {
    TextAreaGE document = currentDocument();
    type(textArea(document), "kept");
    // The help viewer is now selected, so getCurrentDocument gives null and each command returns
    // before reaching the document.
    click(menuItem("Help Topics"));
    click(menuItem("Select All"));
    click(menuItem("Cut"));
    click(menuItem("Line Wrap"));
    assertEquals("kept", document.getTheText());
    assertFalse(document.getTheLineWrap());
    }

  // a key typed into the document, as the keyboard sends it
  private void typeInto(TextAreaGE document, final char key) throws Exception {
    final JTextArea textArea = textArea(document);
    onEventThread(new Runnable() {
      public void run() {
        // A KEY_TYPED event must carry VK_UNDEFINED as its key code, with the character passed on
        // its own.
        textArea.dispatchEvent(new KeyEvent(textArea, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
        }
      });
    }
}
