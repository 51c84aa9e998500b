/*
 * Works the Format menu: Line Wrap switching on and then off again, and the background and text
 * colours taking the chosen colour on OK and staying unchanged on Cancel.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

//  File Name:  FormatMenuTest.java

class FormatMenuTest extends EditorTestBase {
  // Line Wrap and the colours

  @Test
  void lineWrapTurnsWrappingOnThenOff() throws Exception {
    // Each click sets wrapping to the opposite of the document's current state, which is off at
    // the start.
    click(menuItem("Line Wrap"));
    assertTrue(currentDocument().getTheLineWrap());
    click(menuItem("Line Wrap"));
    assertFalse(currentDocument().getTheLineWrap());
    }

  @Test
  void theColourChosenIsShownAndCancelKeepsIt() throws Exception {
    JTextArea textArea = textArea(currentDocument());
    chooseColour("Background Colour...", Color.YELLOW, "OK");
    chooseColour("Text Colour...", Color.BLUE, "OK");
    assertEquals(Color.YELLOW, textArea.getBackground());
    assertEquals(Color.BLUE, textArea.getForeground());

    // Cancel makes the chooser give null, so the earlier yellow and blue remain.
    chooseColour("Background Colour...", Color.RED, "Cancel");
    chooseColour("Text Colour...", Color.RED, "Cancel");
    assertEquals(Color.YELLOW, textArea.getBackground());
    assertEquals(Color.BLUE, textArea.getForeground());
    }

  private void chooseColour(String label, final Color colour, String closeButton) throws Exception {
    clickLater(label);
    // The colour is set on the event thread, as with every Swing call in these tests.
    final JColorChooser chooser = waitFor(JColorChooser.class);
    onEventThread(new Runnable() {
      public void run() {
        chooser.setColor(colour);
        }
      });
    // OK and Cancel belong to the dialog around the chooser, not to the chooser itself, so they
    // are looked for from its root pane.
    click(button(chooser.getRootPane(), closeButton));
    waitForEvents();
    }
}
