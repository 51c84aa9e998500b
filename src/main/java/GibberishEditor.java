/*
 * Runs a multi-document text editor window: a desktop of internal frames, each either a text
 * document or the help viewer, driven by a menu bar whose every item reports to actionPerformed.
 * That method tells commands apart by comparing the event source with the item fields. It handles
 * New, Open, Exit and Help Topics itself and sends the rest to the desktop's selected document,
 * found by getCurrentDocument. Open, save, search, colour and email commands show a dialog first
 * and act only when it is approved, with failures reported through showError. A first document is
 * added when the window opens, and both closing the window and Exit end the program.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

//  File Name:  GibberishEditor.java

public class GibberishEditor extends JFrame implements ActionListener, WindowListener {
  // the main window, a desktop that holds the documents and the help viewer

  private JDesktopPane theDesktop;
  /**
   * One chooser serves both Open and Save, so each starts in the folder that the last one used.
   */
  private JFileChooser theFileChooser;
  private SearchGE theSearchDialog;
  private EmailGE theEmailDialog;

  /**
   * These references are how actionPerformed knows which command was chosen, since every item
   * shares the same listener.
   */
  private JMenuItem newItem;
  private JMenuItem openItem;
  private JMenuItem saveItem;
  private JMenuItem emailItem;
  private JMenuItem exitItem;
  private JMenuItem cutItem;
  private JMenuItem copyItem;
  private JMenuItem pasteItem;
  private JMenuItem selectAllItem;
  private JMenuItem searchItem;
  private JCheckBoxMenuItem readOnlyItem;
  private JMenuItem countLinesItem;
  private JMenuItem lineWrapItem;
  private JMenuItem backgroundColourItem;
  private JMenuItem textColourItem;
  private JMenuItem helpTopicsItem;

  public GibberishEditor() {
    setTitle("Gibberish Editor");
    setSize(800,600);
    // Closing the window reaches windowClosing, which ends the program; without this listener the
    // frame would only hide.
    addWindowListener(this);

    theDesktop = new JDesktopPane();
    getContentPane().add(theDesktop);
    theFileChooser = new JFileChooser();
    // one search and one email dialog for the window, so that they keep the last texts typed
    theSearchDialog = new SearchGE(this, true);
    theEmailDialog = new EmailGE(this, true);

    JMenuBar theMenuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    newItem = addMenuItem(fileMenu, new JMenuItem("New"));
    openItem = addMenuItem(fileMenu, new JMenuItem("Open..."));
    saveItem = addMenuItem(fileMenu, new JMenuItem("Save..."));
    emailItem = addMenuItem(fileMenu, new JMenuItem("Email..."));
    exitItem = addMenuItem(fileMenu, new JMenuItem("Exit"));
    theMenuBar.add(fileMenu);
    JMenu editMenu = new JMenu("Edit");
    cutItem = addMenuItem(editMenu, new JMenuItem("Cut"));
    copyItem = addMenuItem(editMenu, new JMenuItem("Copy"));
    pasteItem = addMenuItem(editMenu, new JMenuItem("Paste"));
    selectAllItem = addMenuItem(editMenu, new JMenuItem("Select All"));
    searchItem = addMenuItem(editMenu, new JMenuItem("Search..."));
    // The cast holds because addMenuItem hands back the same item it was given.
    readOnlyItem = (JCheckBoxMenuItem) addMenuItem(editMenu, new JCheckBoxMenuItem("Read Only"));
    countLinesItem = addMenuItem(editMenu, new JMenuItem("Count Lines"));
    theMenuBar.add(editMenu);
    JMenu formatMenu = new JMenu("Format");
    lineWrapItem = addMenuItem(formatMenu, new JMenuItem("Line Wrap"));
    backgroundColourItem = addMenuItem(formatMenu, new JMenuItem("Background Colour..."));
    textColourItem = addMenuItem(formatMenu, new JMenuItem("Text Colour..."));
    theMenuBar.add(formatMenu);
    JMenu helpMenu = new JMenu("Help");
    helpTopicsItem = addMenuItem(helpMenu, new JMenuItem("Help Topics"));
    theMenuBar.add(helpMenu);
    setJMenuBar(theMenuBar);
    }

  public void actionPerformed(ActionEvent event) {

    // New, Open and Help Topics need no document, and after them control still reaches the lookup
    // below; any frame they add is selected, but no later branch matches their source, so nothing
    // more happens.
    if (event.getSource() == newItem)
      addToDesktop(new TextAreaGE());

    else if (event.getSource() == openItem)
      openItemClicked();

    else if (event.getSource() == exitItem)
      System.exit(0);

    else if (event.getSource() == helpTopicsItem)
      addToDesktop(new HtmlViewerGE());

    // the other commands act on the current document, and do nothing without one
    TextAreaGE currentDocument = getCurrentDocument();
    if (currentDocument == null)
      return;

    // From here the event goes to the document that getCurrentDocument found, which is never null
    // at this point.
    if (event.getSource() == saveItem)
      saveItemClicked(currentDocument);

    else if (event.getSource() == emailItem)
      emailItemClicked(currentDocument);

    else if (event.getSource() == cutItem)
      currentDocument.cutText();

    else if (event.getSource() == copyItem)
      currentDocument.copyText();

    else if (event.getSource() == pasteItem)
      currentDocument.pasteText();

    else if (event.getSource() == selectAllItem)
      currentDocument.selectAllText();

    else if (event.getSource() == searchItem)
      searchItemClicked(currentDocument);

    else if (event.getSource() == readOnlyItem)
      currentDocument.setTextEditable(!readOnlyItem.isSelected());

    else if (event.getSource() == countLinesItem)
      JOptionPane.showMessageDialog(this, "The document has " + currentDocument.countNumberOfLines() + " lines.");

    else if (event.getSource() == lineWrapItem)
      currentDocument.setTextWrap(!currentDocument.getTheLineWrap());

    else if (event.getSource() == backgroundColourItem)
      backgroundColourItemClicked(currentDocument);

    else if (event.getSource() == textColourItem)
      textColourItemClicked(currentDocument);
    }

  /**
   * Returning the item lets the constructor add it, wire it to this listener and keep it in a
   * field in one step.
   */
  private JMenuItem addMenuItem(JMenu menu, JMenuItem item) {
    menu.add(item);
    item.addActionListener(this);
    return item;
    }

  /**
   * The frame is made visible before it is asked to be selected, and selection is what makes it
   * the current document for later commands.
   */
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

  // a cancelled chooser gives null, and the colour stays as it was
  private void backgroundColourItemClicked(TextAreaGE theDocument) {
    // White is only where the chooser starts, not the document's present colour.
    Color theColour = JColorChooser.showDialog(this, "Background Colour", Color.WHITE);
    if (theColour != null)
      theDocument.setTextAreaBackgroundColor(theColour);
    }

  /**
   * Control waits here until the dialog is closed, and only then is isCancelled read; if it was
   * not cancelled, the message is built from the dialog's fields and the document's whole text.
   */
  private void emailItemClicked(TextAreaGE theDocument) {
    theEmailDialog.setVisible(true);
    if (theEmailDialog.isCancelled())
      return;
    Properties mailSettings = new Properties();
    mailSettings.put("mail.smtp.host", theEmailDialog.getTheMailServer());
    // The port goes in as a String, because the mail Session reads its settings as strings.
    mailSettings.put("mail.smtp.port", String.valueOf(theEmailDialog.getThePortNumber()));
    try {
      MimeMessage theMessage = new MimeMessage(Session.getInstance(mailSettings));
      // A sender that does not parse as an address throws here, before anything is sent.
      theMessage.setFrom(new InternetAddress(theEmailDialog.getTheSendersName()));
      // The recipient text is parsed as an address list, so several comma-separated addresses are
      // accepted; an empty one leaves the message with no recipient, and the send then fails.
      theMessage.setRecipients(Message.RecipientType.TO, theEmailDialog.getTheRecipientsName());
      theMessage.setSubject(theEmailDialog.getTheSubjectLine());
      theMessage.setText(theDocument.getTheText());
      // This connects to the server and delivers the message, so the success message is shown only
      // if delivery did not throw.
      Transport.send(theMessage);
      JOptionPane.showMessageDialog(this, "The message was sent.");
      }
    catch (MessagingException e) {
      showError("The message was not sent", e);
      }
    }

  /**
   * The current document is the desktop's selected frame when that is a document, else null.
   */
  private TextAreaGE getCurrentDocument() {
    // The selected frame is null when nothing is selected, and instanceof is false for null, so
    // that case also gives null.
    JInternalFrame selectedFrame = theDesktop.getSelectedFrame();
    if (selectedFrame instanceof TextAreaGE)
      return (TextAreaGE) selectedFrame;
    return null;
    }

  /**
   * The file is read whole before the frame goes on the desktop, so a read that fails leaves no
   * empty document behind.
   */
  private void openItemClicked() {
    if (theFileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
      return;
    File theFile = theFileChooser.getSelectedFile();
    try {
      TextAreaGE theDocument = new TextAreaGE();
      theDocument.setTheText(Files.readString(theFile.toPath()));
      theDocument.setTitle(theFile.getName());
      addToDesktop(theDocument);
      }
    catch (IOException e) {
      showError("Could not open " + theFile.getName(), e);
      }
    }

  /**
   * The title changes only after the write succeeds, so a failed save leaves the old name showing.
   */
  private void saveItemClicked(TextAreaGE theDocument) {
    if (theFileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
      return;
    File theFile = theFileChooser.getSelectedFile();
    try {
      Files.writeString(theFile.toPath(), theDocument.getTheText());
      theDocument.setTitle(theFile.getName());
      }
    catch (IOException e) {
      showError("Could not save " + theFile.getName(), e);
      }
    }

  private void searchItemClicked(TextAreaGE theDocument) {
    theSearchDialog.setVisible(true);
    if (theSearchDialog.isCancelled())
      return;
    String searchString = theSearchDialog.getSearchString();
    String replaceString = theSearchDialog.getReplaceString();
    String theText = theDocument.getTheText();
    // The search starts at the caret, so text before it is never matched or replaced.
    int searchStart = theDocument.getTheCaretPosition();
    int foundAt = theText.indexOf(searchString, searchStart);
    // An empty search string counts as not found even though indexOf would match it at the caret.
    // Replace all hereafter rewrites every match from the caret to the end: with "cat dog cat dog
    // cat", caret 4 and "cat" to "cow", the range from 4 to 19 becomes "dog cow dog cow", giving
    // "cat dog cow dog cow".
    if (searchString.isEmpty() || foundAt < 0)
      JOptionPane.showMessageDialog(this, "\"" + searchString + "\" was not found.");

    else if (theSearchDialog.isGlobalReplace())
      theDocument.replaceTextRange(theText.substring(searchStart).replace(searchString, replaceString),
                                   searchStart, theText.length());

    else if (theSearchDialog.isReplace()) {
      // Only the first match after the caret is replaced: with the caret at 1, "cat" is found at
      // 8, and the range 8 to 11 becomes "lion".
      theDocument.replaceTextRange(replaceString, foundAt, foundAt + searchString.length());
      // The caret moves past the new text, 8 + 4 = 12, so a repeated replace does not match inside
      // it.
      theDocument.setTheCaretPosition(foundAt + replaceString.length());
      }

    // the match is selected and the caret left after it, so the next search finds the next one
    else
      theDocument.selectText(foundAt, foundAt + searchString.length());
    }

  /**
   * The exception's text includes its class name and message, so the user sees the cause, such as
   * the missing file's path.
   */
  private void showError(String what, Exception e) {
    JOptionPane.showMessageDialog(this, what + ": " + e, "Gibberish Editor", JOptionPane.ERROR_MESSAGE);
    }

  private void textColourItemClicked(TextAreaGE theDocument) {
    // Black is only where the chooser starts, and a cancel gives null, which leaves the text
    // colour as it was.
    Color theColour = JColorChooser.showDialog(this, "Text Colour", Color.BLACK);
    if (theColour != null)
      theDocument.setTextAreaForegroundColor(theColour);
    }

  // these are required because WindowListener is an interface
  public void windowActivated(WindowEvent e) { };

  public void windowClosed(WindowEvent e) { };

  /**
   * This is the path the window's close box takes, as well as Exit.
   */
  public void windowClosing(WindowEvent e) {
    System.exit(0);
    };

  public void windowDeactivated(WindowEvent e) { };

  public void windowDeiconified(WindowEvent e) { };

  public void windowIconified(WindowEvent e) { };

  public void windowOpened(WindowEvent e) {
    // the window opens with one new document, added once it shows so that it can be selected
    addToDesktop(new TextAreaGE());
    };

}
