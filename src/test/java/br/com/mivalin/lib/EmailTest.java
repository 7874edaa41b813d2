/*
 * Sends mail through Email to an in-process GreenMail SMTP server, started before and stopped
 * after each test, then inspects what arrived. The email helper sets a fixed sender, two
 * semicolon-separated recipients, a subject and a text, leaving only the password to vary. Tests
 * cover delivery to every recipient, skipping of empty entries between semicolons, authentication
 * turned on by a password, and Email.main.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message.RecipientType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

class EmailTest
{
	/**
	 * Listens on ServerSetup.SMTP's port, which setSMTP("localhost") must reach.
	 */
	private final GreenMail servidor = new GreenMail(ServerSetup.SMTP);

	@BeforeEach
	void iniciar()
	{
		servidor.start();
	}

	@AfterEach
	void parar()
	{
		servidor.stop();
	}

	private Email email(String senha)
	{
		Email email = new Email();
		email.setSMTP("localhost");
		email.setSenha(senha);
		email.setRemetente("remetente@example.com");
		email.setDestinatario("a@example.com;b@example.com");
		email.setAssunto("Assunto");
		email.setMensagem("Texto da mensagem");
		return email;
	}

	@Test
	void enviarChegaATodosOsDestinatarios() throws Exception
	{
		email(null).enviar();

		// Each send to two recipients is stored once per recipient, so the second send's first
		// copy sits at index 2.
		MimeMessage recebida = servidor.getReceivedMessages()[0];

		assertEquals("Assunto", recebida.getSubject());
		assertEquals("Texto da mensagem", GreenMailUtil.getBody(recebida));
		assertArrayEquals(InternetAddress.parse("a@example.com, b@example.com"), recebida.getRecipients(RecipientType.TO));

		Email vazios = email(null);
		// Leading and doubled semicolons produce empty entries. These must be dropped so the TO
		// list matches the first message.
		vazios.setDestinatario(";a@example.com;;b@example.com");
		vazios.enviar();

		assertArrayEquals(recebida.getRecipients(RecipientType.TO), servidor.getReceivedMessages()[2].getRecipients(RecipientType.TO));
	}

	@Test
	void senhaLigaAutenticacao() throws Exception
	{
		// The server account is the sender's address. A wrong password must fail authentication
		// and the right one must deliver.
		servidor.setUser("remetente@example.com", "segredo");

		assertThrows(AuthenticationFailedException.class, () -> email("errada").enviar());
		email("segredo").enviar();

		// Only the successful send arrives, once per recipient, giving 2.
		assertEquals(2, servidor.getReceivedMessages().length);
	}

	@Test
	void mainEnviaUmaMensagem() throws Exception
	{
		// main builds and sends its own message, which must reach this local server.
		Email.main(null);

		assertEquals("destinatario@example.com", servidor.getReceivedMessages()[0].getAllRecipients()[0].toString());
	}
}
