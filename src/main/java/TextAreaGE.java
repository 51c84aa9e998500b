/*
 * Wraps a JTextArea in an internal frame with both scroll bars always shown. It exposes text,
 * caret, selection, clipboard, wrapping and colour operations that pass straight through to that
 * area.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

//  File Name:  TextAreaGE.java

public class TextAreaGE extends JInternalFrame {
// a basic frame class to hold the text areas
// of each document

  private JTextArea theTextArea;
  private JScrollPane theScrollPane;
  
  public TextAreaGE() {
    setTitle("Untitled document");
    setIconifiable(true);
    setMaximizable(true);
    setResizable(true);
    setClosable(true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setSize(330,250);
    
    Container textAreaContentPane = this.getContentPane();
    textAreaContentPane.setLayout(new BorderLayout(0,0));
    
    JPanel textAreaPanel = new JPanel();
    textAreaPanel.setLayout(new BorderLayout());
    
    theTextArea = new JTextArea();
    theTextArea.setBorder(new EmptyBorder(15,15,15,15));
    // Wrapping starts off; the word style set next matters only after setTextWrap(true), when
    // lines then break at word boundaries.
    theTextArea.setLineWrap(false);
    theTextArea.setWrapStyleWord(true);
    
    theScrollPane = new JScrollPane(theTextArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    
    textAreaPanel.add(theScrollPane, BorderLayout.CENTER);
    
    textAreaContentPane.add(textAreaPanel, BorderLayout.CENTER);
    
    }
  
  public void appendText(String addedText) {
    theTextArea.append(addedText);
    }
    
  /**
   * Copy, cut and paste go through the system clipboard.
   */
  public void copyText() {
    theTextArea.copy();
    }
    
  /**
   * Counts lines in the document, so empty text gives 1 and a trailing newline adds one; wrapped
   * display lines are not counted.
   */
  public int countNumberOfLines() {
    return theTextArea.getLineCount();
    }
    
  public void cutText() {
    theTextArea.cut();
    }
    
  public int getTheCaretPosition() {
    return theTextArea.getCaretPosition();
    }
    
  public boolean getTheLineWrap() {
    return theTextArea.getLineWrap();
    }
    
  public String getTheText() {
    return theTextArea.getText();
    }
    
  public void pasteText() {
    theTextArea.paste();
    }

  /**
   * Offsets are character indexes, end exclusive; a start after the end makes JTextArea throw
   * IllegalArgumentException. Example: on "hello", replacing 1 to 3 with "a" gives "halo".
   */
  public void replaceTextRange(String replacementString,
                                int indexStartReplace,
                                int indexFinishReplace) {
    theTextArea.replaceRange(replacementString, indexStartReplace, indexFinishReplace);
    }
    
  public void selectAllText() {
    theTextArea.selectAll();
    }
    
  /**
   * JTextArea.select clamps out-of-range offsets to the text length instead of throwing.
   */
  public void selectText(int indexStart, int indexFinish) {
    theTextArea.select(indexStart, indexFinish);
    }

  public void setTextAreaBackgroundColor(Color theBackgroundColour) {
    theTextArea.setBackground(theBackgroundColour);
    }
    
  public void setTextAreaForegroundColor(Color theTextColour) {
    theTextArea.setForeground(theTextColour);
    }  
    
  public void setTextEditable(boolean editable) {
    theTextArea.setEditable(editable);
    }
  
  public void setTextWrap(boolean wrapStatus) {
    theTextArea.setLineWrap(wrapStatus);
    }
    
  /**
   * Must lie between 0 and the text length, or JTextArea throws IllegalArgumentException.
   */
  public void setTheCaretPosition(int newCaretPosition) {
    theTextArea.setCaretPosition(newCaretPosition);
    }
    
  public void setTheText(String newText) {
    theTextArea.setText(newText);
    }
    
}
