import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTextField;

import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;

//  File Name:  EmailTest.java

class EmailTest extends EditorTestBase {
  // File > Email... sends the current document to a mail server on this machine

  @RegisterExtension
  static GreenMailExtension theMailServer =
      new GreenMailExtension(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

  @Test
  void theDocumentArrivesAndClosingTheDialogSendsNothingMore() throws Exception {
    type(textArea(currentDocument()), "Dear you,\nthe first line\nand the second.");
    // No port is typed, so the send relies on the dialog's port being the server's 25.
    EmailGE dialog = fillEmail("you@example.com");
    click(button(dialog, "Send"));
    assertEquals("The message was sent.", dismissMessage());

    MimeMessage[] received = theMailServer.getReceivedMessages();
    assertEquals(1, received.length);
    assertEquals("Minutes", received[0].getSubject());
    assertEquals("me@example.com", received[0].getFrom()[0].toString());
    assertEquals("you@example.com", received[0].getAllRecipients()[0].toString());
    // SMTP carries line ends as CRLF, so they are turned back into LF before the body is compared
    // with the document.
    assertEquals(currentDocument().getTheText(), ((String) received[0].getContent()).replace("\r\n", "\n"));

    // The same dialog comes back with its fields as typed, and closing it by its close box is
    // expected to send nothing, so the count stays at one.
    close(fillEmail("you@example.com"));
    waitForEvents();
    assertEquals(1, theMailServer.getReceivedMessages().length);
    }

  @Test
  void anEmptyRecipientShowsTheErrorAndSendsNothing() throws Exception {
    // An address list with no entries makes the send fail, and the error shown starts with the
    // editor's own text.
    click(button(fillEmail(""), "Send"));
    assertTrue(dismissMessage().startsWith("The message was not sent"));
    assertEquals(0, theMailServer.getReceivedMessages().length);
    }

  // opens File > Email... and types into its fields: server, sender, recipient, subject
  private EmailGE fillEmail(String recipient) throws Exception {
    // The dialog is modal, so the click goes on the event queue and the test finds the dialog once
    // it shows.
    clickLater("Email...");
    EmailGE dialog = waitFor(EmailGE.class);
    List<JTextField> fields = all(dialog, JTextField.class);
    type(fields.get(0), "localhost");
    type(fields.get(1), "me@example.com");
    type(fields.get(2), recipient);
    type(fields.get(3), "Minutes");
    return dialog;
    }
}
