/*
 * Sends a plain-text email through JavaMail. Callers fill smtp, sender, recipients, subject and
 * body through the setters, then call enviar. enviar builds the session properties, turns on SMTP
 * authentication only when a password is set, adds each recipient and sends. main shows that order
 * against a local server.
 */
package br.com.mivalin.lib;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class Email
{

	private String smtp;
	private String senha;
	private String remetente;
	private String destinatario;
	private String assunto;
	private String mensagem;

	public static void main(String[] args)
	{
		Email email = new Email();
		email.setSMTP("localhost");
		email.setRemetente("remetente@example.com");
		email.setDestinatario("destinatario@example.com");
		email.setAssunto("Teste");
		email.setMensagem("Mensagem de teste");

		try
		{
			email.enviar();
		}
		catch (AddressException e)
		{
			e.printStackTrace();
		}
		catch (MessagingException e)
		{
			e.printStackTrace();
		}
	}

	public String getSMTP()
	{
		return smtp;
	}

	public void setSMTP(String smtp)
	{
		this.smtp = smtp;
	}

	public String getSenha()
	{
		return senha;
	}

	public void setSenha(String senha)
	{
		this.senha = senha;
	}

	public String getRemetente()
	{
		return remetente;
	}

	public void setRemetente(String remetente)
	{
		this.remetente = remetente;
	}

	public String getDestinatario()
	{
		return destinatario;
	}

	public void setDestinatario(String destinatario)
	{
		this.destinatario = destinatario;
	}

	public String getAssunto()
	{
		return assunto;
	}

	public void setAssunto(String assunto)
	{
		this.assunto = assunto;
	}

	public String getMensagem()
	{
		return mensagem;
	}

	public void setMensagem(String mensagem)
	{
		this.mensagem = mensagem;
	}

	public void enviar() throws AddressException, MessagingException
	{
		System.out.println("Email.enviar() - Inicio");

		Properties p = new Properties();
		p.put("mail.smtp.host", smtp);

		if (senha != null && !senha.equals(""))
		{
			System.out.println("Email.enviar() - Com autenticacao");

			p.put("mail.smtp.auth", "true");
		}
		else
		{
			System.out.println("Email.enviar() - Sem autenticacao");

			p.put("mail.smtp.auth", "false");
		}

		// Logs in with remetente as the user name and senha as the password; it is attached to the
		// session only when senha is non-empty.
		Authenticator auth = new Authenticator()
		{
			public PasswordAuthentication getPasswordAuthentication()
			{
				return new PasswordAuthentication(remetente, senha);
			}
		};

		Session session;

		// The same non-empty senha test as above keeps mail.smtp.auth and the authenticator in
		// step.
		if (senha != null && !senha.equals(""))
			session = Session.getInstance(p, auth);
		else
			session = Session.getInstance(p);

		MimeMessage msg = new MimeMessage(session);

		msg.setFrom(new InternetAddress(remetente));

		String todosDestinos = destinatario;

		// Appending a trailing ; lets the loop below pick up the last address. destinatario must
		// be non-empty, or the last-character check throws.
		if (!todosDestinos.substring(todosDestinos.length() - 1, todosDestinos.length()).equals(";"))
			todosDestinos = todosDestinos + ";";

		String emailDestino = "";

		// Destinatarios separados por ";"
		while (todosDestinos.indexOf(";") >= 0)
		{
			emailDestino = todosDestinos.substring(0, todosDestinos.indexOf(";"));

			if (emailDestino.length() > 3)
				msg.addRecipient(Message.RecipientType.TO, new InternetAddress(emailDestino));

			todosDestinos = todosDestinos.substring(todosDestinos.indexOf(";") + 1);
		}

		msg.setSentDate(new Date());
		msg.setSubject(assunto);
		msg.setText(mensagem);

		// Connects using the session properties and throws MessagingException if the server
		// refuses the message or cannot be reached.
		Transport.send(msg);

		System.out.println("Email.enviar() - Fim");

	}
}
