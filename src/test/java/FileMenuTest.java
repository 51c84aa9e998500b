/*
 * Works the File menu: the window as it starts, New, Open and Save through the real file chooser
 * on a temporary folder, an Open that fails, and both ways of ending the program.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//  File Name:  FileMenuTest.java

class FileMenuTest extends EditorTestBase {
  // start, New, Open, Save and Exit

  @TempDir
  File theFolder;

  @Test
  void startShowsOneDocumentAndNewAddsASelectedOne() throws Exception {
    assertTrue(theEditor.isShowing());
    assertEquals("Gibberish Editor", theEditor.getTitle());
    // The single frame is the document that the window adds when it opens.
    assertEquals(1, theDesktop.getAllFrames().length);
    assertEquals("Untitled document", currentDocument().getTitle());

    click(menuItem("New"));
    assertEquals(2, theDesktop.getAllFrames().length);
    assertEquals("Untitled document", currentDocument().getTitle());
    // The new document is both first in the desktop's frame list and the selected one.
    assertSame(theDesktop.getAllFrames()[0], currentDocument());
    }

  @Test
  void exitAndClosingTheWindowEndTheProgram() throws Exception {
    // The security manager turns System.exit into an exception that carries the status, so the
    // test survives the exit.
    System.setSecurityManager(new SecurityManager() {
      // Allowing every other permission lets the finally block remove this manager again.
      public void checkPermission(Permission permission) { }

      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
        }
      });
    try {
      try {
        click(menuItem("Exit"));
        fail("File > Exit did not end the program");
        }
      catch (InvocationTargetException e) {
        // invokeAndWait wraps what the event thread threw in an InvocationTargetException, whose
        // cause holds the status, here 0.
        assertEquals("exit 0", e.getCause().getMessage());
        }
      try {
        close(theEditor);
        fail("closing the window did not end the program");
        }
      catch (InvocationTargetException e) {
        assertEquals("exit 0", e.getCause().getMessage());
        }
      }
    finally {
      System.setSecurityManager(null);
      }
    }

  @Test
  void openReadsAFileIntoANewDocumentAndSaveWritesItOut() throws Exception {
    String text = "first line\nsecond line\n\n  last line\n";
    // The text has a blank line, leading spaces and a final newline, so the round trip must keep
    // it exactly.
    Files.writeString(new File(theFolder, "notes.txt").toPath(), text);

    chooseFile("Open...", new File(theFolder, "notes.txt"), "Open");
    // Two frames: the starting document and the one opened from the file.
    assertEquals(2, theDesktop.getAllFrames().length);
    assertEquals("notes.txt", currentDocument().getTitle());
    assertEquals(text, currentDocument().getTheText());

    chooseFile("Save...", new File(theFolder, "copy.txt"), "Save");
    assertEquals(text, Files.readString(new File(theFolder, "copy.txt").toPath()));
    assertEquals("copy.txt", currentDocument().getTitle());
    }

  @Test
  void openingAMissingFileShowsAnErrorAndAddsNoDocument() throws Exception {
    // Reading a file that does not exist throws, so the error names the file and no frame is
    // added.
    chooseFile("Open...", new File(theFolder, "missing.txt"), "Open");
    assertTrue(dismissMessage().contains("missing.txt"));
    assertEquals(1, theDesktop.getAllFrames().length);
    }

  private void chooseFile(String label, File file, String approveButton) throws Exception {
    clickLater(label);
    JFileChooser chooser = waitFor(JFileChooser.class);
    // The full path goes into the chooser's name field, as a user could type it, and the approve
    // button then confirms it.
    type(all(chooser, JTextField.class).get(0), file.getPath());
    click(button(chooser, approveButton));
    waitForEvents();
    }
}
