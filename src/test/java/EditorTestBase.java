import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

//  File Name:  EditorTestBase.java

abstract class EditorTestBase {
  // starts the program as its main does, and works its menus and dialogs as a user does

  protected GibberishEditor theEditor;
  protected JDesktopPane theDesktop;

  @BeforeEach
  void startTheProgram() throws Exception {
    GibberishEditorRun.main(new String[0]);
    // Lets the event thread finish starting the window before the frames are looked at.
    waitForEvents();
    // Frame.getFrames also lists frames disposed by earlier tests, so only the showing one is
    // taken.
    for (Frame frame : Frame.getFrames())
      if (frame instanceof GibberishEditor && frame.isShowing())
        theEditor = (GibberishEditor) frame;
    // all searches depth first, so get(0) is the first match in that order.
    theDesktop = all(theEditor, JDesktopPane.class).get(0);
    }

  @AfterEach
  void closeTheProgram() {
    // dispose does not send WINDOW_CLOSING, so windowClosing and its System.exit are not reached.
    theEditor.dispose();
    }

  protected TextAreaGE currentDocument() {
    // The cast fails while the help viewer is selected, so this is called only when a document is.
    return (TextAreaGE) theDesktop.getSelectedFrame();
    }

  protected static JTextArea textArea(TextAreaGE document) {
    return all(document, JTextArea.class).get(0);
    }

  protected JMenuItem menuItem(String label) {
    // The menus here hold only JMenuItems, so the cast holds. The first item with exactly this
    // label is taken.
    for (int index = 0; index < theEditor.getJMenuBar().getMenuCount(); index++)
      for (Component item : theEditor.getJMenuBar().getMenu(index).getMenuComponents())
        if (((JMenuItem) item).getText().equals(label))
          return (JMenuItem) item;
    throw new AssertionError("no menu item " + label);
    }

  // Swing is used on the event thread only; the test waits there for the action to end
  protected static void onEventThread(Runnable action) throws Exception {
    EventQueue.invokeAndWait(action);
    }

  protected static void click(final AbstractButton button) throws Exception {
    onEventThread(new Runnable() {
      public void run() {
        // doClick(0) presses with no pause. The action runs here on the event thread, so click
        // returns only after the action has ended.
        button.doClick(0);
        }
      });
    }

  // for a command that shows a modal dialog: the click goes on while the test works the dialog
  protected void clickLater(String label) {
    final JMenuItem item = menuItem(label);
    // invokeLater returns at once, so the test thread can find and work the modal dialog.
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        item.doClick(0);
        }
      });
    }

  // as a click on the window's close box does
  protected static void close(final Window window) throws Exception {
    onEventThread(new Runnable() {
      public void run() {
        // Reaches the frame's windowClosing, as a real close would.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
      });
    }

  protected static void type(final JTextComponent field, final String text) throws Exception {
    onEventThread(new Runnable() {
      public void run() {
        // Sets the whole text at once, without key events.
        field.setText(text);
        }
      });
    }

  // returns once the event thread has ended what it was doing, such as the command behind a dialog
  protected static void waitForEvents() throws Exception {
    onEventThread(new Runnable() {
      public void run() { }
      });
    }

  // the first component of this type in a showing window, waiting up to five seconds for one
  protected static <T> T waitFor(Class<T> type) throws InterruptedException {
    // 100 tries of 50 ms each make the five seconds.
    for (int tries = 0; tries < 100; tries++) {
      for (Window window : Window.getWindows())
        if (window.isShowing() && !all(window, type).isEmpty())
          return all(window, type).get(0);
      Thread.sleep(50);
      }
    throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

  // reads the message showing, clicks its OK and waits for the command behind it to end
  protected static String dismissMessage() throws Exception {
    JOptionPane message = waitFor(JOptionPane.class);
    click(button(message, "OK"));
    waitForEvents();
    // getMessage can be any object; String.valueOf gives its text.
    return String.valueOf(message.getMessage());
    }

  protected static AbstractButton button(Component root, String text) {
    for (AbstractButton button : all(root, AbstractButton.class))
      if (text.equals(String.valueOf(button.getText()).trim()))
        return button;
    throw new AssertionError("no button " + text);
    }

  protected static <T> List<T> all(Component root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    // The root itself is counted before its children.
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof Container)
      for (Component child : ((Container) root).getComponents())
        found.addAll(all(child, type));
    return found;
    }
}
