/*
 * Opens Help Topics, waits for the help page to load, clicks its "Format" link at the spot on
 * screen where that word is drawn, and checks that the viewer moves to the "format" anchor and
 * scrolls down.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JViewport;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

//  File Name:  HelpMenuTest.java

class HelpMenuTest extends EditorTestBase {
  // Help > Help Topics shows mainge.html and follows its links

  @Test
  void helpTopicsShowsThePageAndALinkMovesToItsSection() throws Exception {
    click(menuItem("Help Topics"));
    assertTrue(theDesktop.getSelectedFrame() instanceof HtmlViewerGE);
    final JEditorPane page = all(theDesktop.getSelectedFrame(), JEditorPane.class).get(0);
    String text = "";
    // The page loads in the background, so its text is polled every 50 ms, up to 100 times, until
    // its closing words appear.
    for (int tries = 0; tries < 100 && !text.contains("shows this page."); tries++) {
      Thread.sleep(50);
      text = page.getDocument().getText(0, page.getDocument().getLength());
      }
    assertTrue(text.contains("Gibberish Editor help"));
    waitForEvents();

    // a click on the link "Format" in the list at the top, where the page shows it
    final int linkOffset = text.indexOf("Format") + 1;
    // Adding one puts the point inside the word, so the click lands on the link rather than at its
    // edge.
    onEventThread(new Runnable() {
      public void run() {
        try {
          // modelToView2D gives the box of that character, and the click goes to its left edge at
          // half its height.
          Rectangle link = page.modelToView2D(linkOffset).getBounds();
          page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                            link.x, link.y + link.height / 2, 1, false, MouseEvent.BUTTON1));
          }
        catch (BadLocationException e) {
          throw new IllegalStateException(e);
          }
        }
      });
    // Following the link is also not immediate, so the page's anchor is polled until it is set.
    for (int tries = 0; tries < 100 && page.getPage().getRef() == null; tries++)
      Thread.sleep(50);
    waitForEvents();
    assertEquals("format", page.getPage().getRef());
    // A view position below the top shows the viewer scrolled to the section.
    assertTrue(((JViewport) page.getParent()).getViewPosition().y > 0);
    }
}
