/*
 * Collects the settings for sending an email (SMTP server, sender address, recipient address and
 * subject) in a dialog and hands them back to the caller through getters. The constructor builds
 * five stacked rows and registers the dialog as the listener for its three buttons and its own
 * window events. Send copies the text fields into the stored values, fixes the port at 25, clears
 * the cancelled flag and hides the dialog. Cancel, or closing the window, sets the flag and hides
 * it. A caller shows the dialog, then checks isCancelled before reading the stored values.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//  File Name:  EmailGE.java

public class EmailGE extends JDialog implements ActionListener, WindowListener {
  // a dialog window to enter information and send an email message
  
  private JFrame parentFrame;
  
  /**
   * The fields are read only when Send is pressed, so typed text is not visible through the
   * getters until then.
   */
  private JTextField mailServer;
  private JTextField subjectLine;
  private JTextField recipientName;
  private JTextField senderName;
  
  private JLabel senderLabel;
  private JLabel recipientLabel;
  private JLabel subjectLabel;
  private JLabel portNumberLabel;
  private JLabel mailServerLabel;
  
  private JButton sendButton;
  private JButton resetButton;
  private JButton cancelButton;

  /**
   * Copied from the fields at Send; they stay null, and the port 0, until the first Send, and
   * Reset does not clear them.
   */
  private String  theMailServer;
  private int     thePortNumber;
  private String  theSubjectLine;
  private String  theRecipientsName;
  private String  theSendersName;
  
  /**
   * Set to true in the constructor, so a dialog hidden by any path other than Send reports
   * cancelled.
   */
  private boolean cancelStatus;
  
  public EmailGE(JFrame parent, boolean modality) {
    super(parent, modality);
    parentFrame = parent;
    Container contentPane = getContentPane();
    // Five rows with 5 pixel gaps: four label-and-field rows, then the button row.
    contentPane.setLayout(new GridLayout(5,1,5,5));

    setSize(410,220);
    setTitle("Gibberish Editor Email");
    setVisible(false);    // don't display now
    setResizable(false);
    
    JPanel mailServerPanel = new JPanel();
    // Right alignment pins each text field to the right edge, so labels of different lengths line
    // up against their fields.
    mailServerPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    mailServerLabel = new JLabel("Outgoing mail (SMTP) server");
    mailServerPanel.add(mailServerLabel);
    mailServer = new JTextField(20);
    mailServerPanel.add(mailServer);
    contentPane.add(mailServerPanel);
    
    JPanel senderPanel = new JPanel();
    senderPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    senderLabel = new JLabel("The sender's email address");
    senderPanel.add(senderLabel);
    senderName = new JTextField(20);
    senderPanel.add(senderName);
    contentPane.add(senderPanel);

    JPanel recipientPanel = new JPanel();
    recipientPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    recipientLabel = new JLabel("The receiver's email address");
    recipientPanel.add(recipientLabel);
    recipientName = new JTextField(20);
    recipientPanel.add(recipientName);
    contentPane.add(recipientPanel);

    JPanel subjectPanel = new JPanel();
    subjectPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    subjectLabel = new JLabel("The subject of the message");
    subjectPanel.add(subjectLabel);
    subjectLine = new JTextField(20);
    subjectPanel.add(subjectLine);
    contentPane.add(subjectPanel);
    
    JPanel controlPanel = new JPanel();
    controlPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    sendButton = new JButton("Send");
    resetButton = new JButton("Reset");
    cancelButton = new JButton("Cancel");
    controlPanel.add(sendButton);
    controlPanel.add(resetButton);
    controlPanel.add(cancelButton);
    contentPane.add(controlPanel);
    
    sendButton.addActionListener(this);
    resetButton.addActionListener(this);
    cancelButton.addActionListener(this);
    addWindowListener(this);
    
    cancelStatus = true;
    }
    
  /**
   * Dispatches by comparing the event source with each button reference; an event from any other
   * source is ignored.
   */
  public void actionPerformed(ActionEvent event) {

    if (event.getSource() == sendButton)
      sendMessage();

    else if (event.getSource() == resetButton)
      prepForNewMessage();
    
    else if (event.getSource() == cancelButton) 
      cancelButtonClicked();
    }
    
  private void cancelButtonClicked() {
    setCancelled(true);
    setVisible(false);
    }
  
  public String getTheMailServer() {
    return theMailServer;
    }
    
  public int getThePortNumber() {
    return thePortNumber;
    }
    
  public String getTheRecipientsName() {
    return theRecipientsName;
    }

  public String getTheSendersName() {
    return theSendersName;
    }
   
  public String getTheSubjectLine() {
    return theSubjectLine;
    }

  public boolean isCancelled() {
    return cancelStatus;
    }

  /**
   * Clears only the visible fields; values saved by an earlier Send and the cancelled flag keep
   * their state.
   */
  private void prepForNewMessage() {
    mailServer.setText("");
    subjectLine.setText("");
    recipientName.setText("");
    senderName.setText("");
    }
    
  private void sendMessage() {
      // get the input
    setTheMailServer(mailServer.getText());
    // The dialog has no port field, so every Send sets the SMTP default port 25.
    thePortNumber = 25;
    setTheSubjectLine(subjectLine.getText());
    setTheRecipientsName(recipientName.getText());
    setTheSendersName(senderName.getText());
    // The flag is cleared before hiding, so a caller blocked on a modal setVisible(true) sees the
    // new values and cancelled false when it resumes.
    setCancelled(false);
    setVisible(false);
    }
  
  public void setCancelled(boolean cancel) {
    cancelStatus = cancel;
    }
    
  public void setTheMailServer(String mailServerDesc) {
    theMailServer = mailServerDesc;
    }
    
  public void setTheRecipientsName(String nameOfRecipient) {
    theRecipientsName = nameOfRecipient;
    }

  public void setTheSendersName(String nameOfSender) {
    theSendersName = nameOfSender;
    }
   
  public void setTheSubjectLine(String subjectLineString) {
    theSubjectLine = subjectLineString;
    }

  // these methods are required because WindowListener is an interface
  // an interface is a set of methods
  public void windowActivated(WindowEvent e) { };
  
  public void windowClosed(WindowEvent e) { };
    
  /**
   * Closing from the title bar is handled like Cancel, so the caller sees a cancelled result.
   */
  public void windowClosing(WindowEvent e) { 
    cancelButtonClicked();
    };
    
  public void windowDeactivated(WindowEvent e) { };

  public void windowDeiconified(WindowEvent e) { };

  public void windowIconified(WindowEvent e) { };

  public void windowOpened(WindowEvent e) { };
  
}
