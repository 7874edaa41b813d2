/*
 * Reads and writes single keys of a properties file, creating an empty file up front so later
 * loads find it.
 */
package br.com.mivalin.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class ConfiguracaoPropriedades
{
	private String arquivo;
	private File file;
	
	public ConfiguracaoPropriedades(String arquivo)
	{
		this.arquivo = arquivo;
		file = new File(this.arquivo);
		
		if ( !file.exists() )
		{
			try 
			{
				file.createNewFile();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		
	}

	public String getArquivo()
	{
		return arquivo;
	}
	
	public String ler(String nome)
	{
		String conteudo = "";
		Properties properties = new Properties();
		
		// The file is reloaded on every call. An absent key returns null, while a load failure
		// leaves the empty string.
		try (FileInputStream fis = new FileInputStream(file))
		{
			properties.load(fis);
			conteudo = properties.getProperty(nome);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
			
		return conteudo;
	}
		
	public void gravar(String nome, String valor)
	{
		Properties properties = new Properties();
		
		try (FileInputStream fis = new FileInputStream(file))
		{
			properties.load(fis);
			
			// Opening the output stream truncates the file, so it happens only after load has read
			// every entry; all entries are then written back.
			try (FileOutputStream fos = new FileOutputStream(file))
			{
				properties.setProperty(nome,valor);
				properties.store(fos, "Configura\u00e7\u00f5es do arquivo " + arquivo);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
