/*
 * Shows an HTML help page in a closable, resizable internal frame and follows links the user
 * clicks. Each load sets a wait cursor and queues a PageLoader on the Swing event thread. The
 * PageLoader sets the page, then queues itself again to restore the cursor after repainting.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.io.File;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

public class HtmlViewerGE extends JInternalFrame {
    private JScrollPane scrollPane = new JScrollPane();
    private JEditorPane editorPane = new JEditorPane();
    private String theURL;

    public HtmlViewerGE() {
        setTitle("Help topics");
        setSize(450, 300);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setClosable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        Container htmlContentPane = this.getContentPane();
        
        htmlContentPane.setLayout(new BorderLayout(0, 0));
        scrollPane.setOpaque(true);
        editorPane.setEditable(false);
        editorPane.setBorder(new EmptyBorder(20,20,20,20));
        scrollPane.getViewport().add(editorPane);
        htmlContentPane.add("Center", scrollPane);
        
        try {
            // the help page is looked up relative to the working directory
            File f = new File("mainge.html");
            // Builds a file: URL from the absolute path, so the page is found relative to the
            // directory the program was started from.
            loadPage("file:" + f.getAbsolutePath());
        } 
        catch (Exception e) {
            e.printStackTrace();
            }
        
	editorPane.addHyperlinkListener(new SymHyperlink());    
        }
        
    class SymHyperlink implements HyperlinkListener {
	public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent event) {
	    if (event.getSource() == HtmlViewerGE.this.editorPane)
		HtmlViewerGE.this.editorPane_hyperlinkUpdate(event);
	    }
	}

   private void editorPane_hyperlinkUpdate(javax.swing.event.HyperlinkEvent event) {
        // Only ACTIVATED events, which are clicks on a link, load a page; hovering sends ENTERED
        // and EXITED, which are ignored.
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            loadPage(event.getURL());
        }
    
    private void loadPage(String page){
		try {
			// A malformed string makes the URL constructor throw; the trace is printed, nothing is
			// loaded and the cursor is untouched.
			loadPage (new URL(page));
			} 
		catch (Exception e) {
			e.printStackTrace();
			}
		}
	
    private void loadPage(URL page) {
		// The current cursor is saved so PageLoader can put it back when loading ends.
		Cursor c = editorPane.getCursor();
		editorPane.setCursor(Cursor.getPredefinedCursor
				     (Cursor.WAIT_CURSOR));
		javax.swing.SwingUtilities.invokeLater
		    (new PageLoader(page, c));
		}

    class PageLoader implements Runnable {
	Cursor origCursor;
	URL    url;

	public PageLoader(URL u, Cursor c) {
	    url = u;
	    origCursor = c;
	    }

	/**
	 * Runs twice per load: first with a URL to set the page, then, after url is cleared and the
	 * task is queued again, with null to restore the cursor once the new page has painted.
	 */
	public void run() {
	    if (url == null)  {
		// restore the original cursor
		editorPane.setCursor(origCursor);
		Container parent = editorPane.getParent();
		parent.repaint();
		}
	else {
		Document doc = editorPane.getDocument();
		try {
		    editorPane.setPage(url);
		    }
		catch (Exception e) {
		    // On failure the document shown before the attempt is put back and the toolkit beeps.
		    editorPane.setDocument(doc);
		    getToolkit().beep();
		    }
		finally {
		    // schedule the cursor to revert after
		    // the paint has happened.
		    url = null;
		    SwingUtilities.invokeLater(this);
		    }
	    }
	}
    }
}
