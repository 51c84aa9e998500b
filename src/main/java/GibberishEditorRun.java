//  File Name:  GibberishEditorRun.java

public class GibberishEditorRun {
  // the main class for the Project
  
  
  public static void main(String[] args) {
          
    // The frame is created and shown on the main thread, not through invokeLater.
    GibberishEditor theGibberishEditor = new GibberishEditor();
    theGibberishEditor.setVisible(true);
    }

}
