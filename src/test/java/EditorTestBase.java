import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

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
    waitForEvents();
    for (Frame frame : Frame.getFrames())
      if (frame instanceof GibberishEditor && frame.isShowing())
        theEditor = (GibberishEditor) frame;
    theDesktop = all(theEditor, JDesktopPane.class).get(0);
    }

  @AfterEach
  void closeTheProgram() {
    theEditor.dispose();
    }

  protected TextAreaGE currentDocument() {
    return (TextAreaGE) theDesktop.getSelectedFrame();
    }

  protected JMenuItem menuItem(String label) {
    for (int index = 0; index < theEditor.getJMenuBar().getMenuCount(); index++)
      for (Component item : theEditor.getJMenuBar().getMenu(index).getMenuComponents())
        if (((JMenuItem) item).getText().equals(label))
          return (JMenuItem) item;
    throw new AssertionError("no menu item " + label);
    }

  // clicks on the event thread and returns when the click's command has ended
  protected void click(AbstractButton button) throws Exception {
    EventQueue.invokeAndWait(new Click(button));
    }

  // for a command that shows a modal dialog: the click goes on while the test works the dialog
  protected void clickLater(String label) {
    EventQueue.invokeLater(new Click(menuItem(label)));
    }

  // returns once the event thread has ended what it was doing, such as the command behind a dialog
  protected void waitForEvents() throws Exception {
    EventQueue.invokeAndWait(new Click(null));
    }

  // the first component of this type in a showing window, waiting up to five seconds for one
  protected <T> T waitFor(Class<T> type) throws InterruptedException {
    for (int tries = 0; tries < 100; tries++) {
      for (Window window : Window.getWindows())
        if (window.isShowing() && !all(window, type).isEmpty())
          return all(window, type).get(0);
      Thread.sleep(50);
      }
    throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

  // reads the message showing, clicks its OK and waits for the command behind it to end
  protected String dismissMessage() throws Exception {
    JOptionPane message = waitFor(JOptionPane.class);
    click(button(message, "OK"));
    waitForEvents();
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
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof Container)
      for (Component child : ((Container) root).getComponents())
        found.addAll(all(child, type));
    return found;
    }

  private static class Click implements Runnable {
    private AbstractButton theButton;

    Click(AbstractButton button) {
      theButton = button;
      }

    public void run() {
      if (theButton != null)
        theButton.doClick(0);
      }
    }
}
