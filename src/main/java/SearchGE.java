/*
 * Gathers search settings: the text to find and, optionally, replacement text with a choice
 * between replacing once or replacing all from the cursor onward. The two replace checkboxes act
 * as mutually exclusive toggles, and the replacement field is enabled only while one of them is
 * checked. OK copies the inputs into stored values and clears the cancelled flag, while Cancel or
 * closing the window sets it; both hide the dialog. The caller can prefill the search text with
 * setSearchString, show the dialog, then read isCancelled, the flags and the strings.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//  File Name:  SearchGE.java

public class SearchGE extends JDialog implements ActionListener, WindowListener {
  // a dialog window to enter information about a search
  
  private JFrame parentFrame;
  
  private JTextField searchText;
  private JTextField replaceText;
  
  private JCheckBox  replaceCheckbox;
  private JCheckBox  globalReplaceCheckbox;
  
  private JButton okButton;
  private JButton cancelButton;
  
  /**
   * searchString is set on every OK; replaceString is set only when a replace box is checked,
   * otherwise it keeps the text from an earlier OK, or null before any.
   */
  private String  searchString;
  private String  replaceString;
  
  private boolean replace;
  private boolean globalReplace;
  /**
   * Stays at the default false until OK or Cancel, so a dialog that was never shown reports not
   * cancelled.
   */
  private boolean cancelled;
  
  public SearchGE(JFrame parent, boolean modality) {
    super(parent, modality);
    parentFrame = parent;
    Container contentPane = getContentPane();
    // Four rows: search field, replacement field, the two checkboxes, then the buttons.
    contentPane.setLayout(new GridLayout(4,1,5,5));
    setVisible(false);    // don't display now
    setSize(320,190);
    setResizable(false);
    
    setTitle("Search from the location of the cursor");
    
    JPanel searchPanel = new JPanel();
    searchPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    JLabel searchLabel = new JLabel("Search for ");
    searchPanel.add(searchLabel);
    searchText = new JTextField(20);
    searchPanel.add(searchText);
    contentPane.add(searchPanel);
    
    JPanel replacePanel = new JPanel();
    replacePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    JLabel replaceLabel = new JLabel("Replace with ");
    replacePanel.add(replaceLabel);
    replaceText = new JTextField(20);
    // Disabled until one of the replace checkboxes is checked.
    replaceText.setEnabled(false);
    replacePanel.add(replaceText);
    contentPane.add(replacePanel);
    
    JPanel replaceSettingPanel = new JPanel();
    replaceCheckbox = new JCheckBox("Replace");
    replaceSettingPanel.add(replaceCheckbox);
    globalReplaceCheckbox = new JCheckBox("Replace all hereafter");
    replaceSettingPanel.add(globalReplaceCheckbox);
    contentPane.add(replaceSettingPanel);
    
    JPanel controlPanel = new JPanel();
    okButton = new JButton("  OK  ");
    controlPanel.add(okButton);
    cancelButton = new JButton("Cancel");
    controlPanel.add(cancelButton);
    contentPane.add(controlPanel);
    
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // The checkboxes share the listener so each click can clear the other box and toggle the
    // replacement field.
    replaceCheckbox.addActionListener(this);
    globalReplaceCheckbox.addActionListener(this);
    
    addWindowListener(this);
    
    }
    
  public void actionPerformed(ActionEvent event) {

    if (event.getSource() == okButton)
      okButtonClicked();

    else if (event.getSource() == cancelButton)
      cancelButtonClicked();
      
    else if (event.getSource() == replaceCheckbox)
      replaceCheckboxAction();
      
    else if (event.getSource() == globalReplaceCheckbox)
      globalReplaceCheckboxAction();
      
    }
    
  private void cancelButtonClicked() {
    setCancelled(true);
    setVisible(false);
    }
    
  public String getReplaceString() {
    return replaceString;
    }
    
  public String getSearchString() {
    return searchString;
    }

  private void globalReplaceCheckboxAction() {
    // setSelected fires no action event, so clearing the other box does not run
    // replaceCheckboxAction. Example: with Replace checked, clicking "Replace all hereafter"
    // unchecks Replace and keeps the field enabled; OK then gives isReplace false and
    // isGlobalReplace true.
    replaceCheckbox.setSelected(false);
    if (globalReplaceCheckbox.isSelected()) 
      replaceText.setEnabled(true);
    else
      replaceText.setEnabled(false);
    }
    
  public boolean isCancelled() {
    return cancelled;
    }
    
  public boolean isGlobalReplace() {
    return globalReplace;
    }
    
  public boolean isReplace() {
    return replace;
    }
    
  private void okButtonClicked() {
    setSearchString(searchText.getText());
    // When both boxes are off, the replacement text is skipped even if the field still holds text.
    if (replaceCheckbox.isSelected() || globalReplaceCheckbox.isSelected()) 
      setReplaceString(replaceText.getText());
    setReplace(replaceCheckbox.isSelected());
    setGlobalReplace(globalReplaceCheckbox.isSelected());
    setCancelled(false);
    setVisible(false);
    }
  
  private void replaceCheckboxAction() {
    // Mirror of globalReplaceCheckboxAction: checking Replace clears the global box, and
    // unchecking it leaves both boxes off with the field disabled.
    globalReplaceCheckbox.setSelected(false);
    if (replaceCheckbox.isSelected()) 
      replaceText.setEnabled(true);
    else
      replaceText.setEnabled(false);
    }
    
  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
    }
    
  public void setGlobalReplace(boolean globalReplace) {
    this.globalReplace = globalReplace;
    }
    
  public void setReplace(boolean replace) {
    this.replace = replace;
    }
    
  public void setReplaceString(String replaceString) {
    this.replaceString = replaceString;
    }
    
  public void setSearchString(String searchString) {
    this.searchString = searchString;
    // Also writes into the field so a caller can prefill the search text before showing the
    // dialog; okButtonClicked passes the field's own text, leaving it unchanged.
    searchText.setText(searchString);
    }

  // these are required because WindowListener is an interface
  // an interface is a set of methods
  public void windowActivated(WindowEvent e) { };
  
  public void windowClosed(WindowEvent e) { };
    
  /**
   * Closing from the title bar counts as Cancel.
   */
  public void windowClosing(WindowEvent e) { 
    cancelButtonClicked();
    };
    
  public void windowDeactivated(WindowEvent e) { };

  public void windowDeiconified(WindowEvent e) { };

  public void windowIconified(WindowEvent e) { };

  public void windowOpened(WindowEvent e) { };
}
