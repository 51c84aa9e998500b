import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

//  File Name:  GibberishEditor.java

public class GibberishEditor extends JFrame implements ActionListener {
  // the main window, a desktop that holds the documents and the help viewer

  private JDesktopPane theDesktop;

  private JMenuItem newItem;
  private JMenuItem exitItem;

  public GibberishEditor() {
    setTitle("Gibberish Editor");
    setSize(800,600);
    setDefaultCloseOperation(EXIT_ON_CLOSE);

    theDesktop = new JDesktopPane();
    getContentPane().add(theDesktop);

    JMenuBar theMenuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    newItem = addMenuItem(fileMenu, new JMenuItem("New"));
    exitItem = addMenuItem(fileMenu, new JMenuItem("Exit"));
    theMenuBar.add(fileMenu);
    JMenu editMenu = new JMenu("Edit");
    theMenuBar.add(editMenu);
    JMenu formatMenu = new JMenu("Format");
    theMenuBar.add(formatMenu);
    JMenu helpMenu = new JMenu("Help");
    theMenuBar.add(helpMenu);
    setJMenuBar(theMenuBar);

    // the window opens with one new document
    addToDesktop(new TextAreaGE());
    }

  public void actionPerformed(ActionEvent event) {

    if (event.getSource() == newItem)
      addToDesktop(new TextAreaGE());

    else if (event.getSource() == exitItem)
      System.exit(0);
    }

  private JMenuItem addMenuItem(JMenu menu, JMenuItem item) {
    menu.add(item);
    item.addActionListener(this);
    return item;
    }

  private void addToDesktop(JInternalFrame frame) {
    theDesktop.add(frame);
    frame.setVisible(true);
    try {
      frame.setSelected(true);
      }
    catch (PropertyVetoException e) {
      // a frame that refuses to be selected is still shown
      }
    }

  /**
   * The current document is the desktop's selected frame when that is a document, else null.
   */
  private TextAreaGE getCurrentDocument() {
    JInternalFrame selectedFrame = theDesktop.getSelectedFrame();
    if (selectedFrame instanceof TextAreaGE)
      return (TextAreaGE) selectedFrame;
    return null;
    }

}
