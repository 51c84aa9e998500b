import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.event.WindowEvent;
import java.security.Permission;

import org.junit.jupiter.api.Test;

//  File Name:  FileMenuTest.java

class FileMenuTest extends EditorTestBase {
  // jobs 1 to 6: start, New, Open, Save, Exit

  @Test
  void startShowsOneDocumentAndNewAddsASelectedOne() throws Exception {
    assertTrue(theEditor.isShowing());
    assertEquals("Gibberish Editor", theEditor.getTitle());
    assertEquals(1, theDesktop.getAllFrames().length);

    click(menuItem("New"));
    assertEquals(2, theDesktop.getAllFrames().length);
    assertEquals("Untitled document", currentDocument().getTitle());
    assertSame(theDesktop.getAllFrames()[0], currentDocument());
    }

  @Test
  void exitAndClosingTheWindowEndTheProgram() {
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) { }

      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
        }
      });
    try {
      try {
        menuItem("Exit").doClick(0);
        fail("File > Exit did not end the program");
        }
      catch (SecurityException e) {
        assertEquals("exit 0", e.getMessage());
        }
      try {
        theEditor.dispatchEvent(new WindowEvent(theEditor, WindowEvent.WINDOW_CLOSING));
        fail("closing the window did not end the program");
        }
      catch (SecurityException e) {
        assertEquals("exit 0", e.getMessage());
        }
      }
    finally {
      System.setSecurityManager(null);
      }
    }
}
