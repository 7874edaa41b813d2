/*
 * Copies a file by streaming its bytes, and moves a file into a folder by renaming it there under
 * its own name.
 */
package br.com.mivalin.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Arquivo
{
	public static void main(String[] args)
	{
		System.out.println("main - inicio");
		
		Arquivo.mover("w:\\Temp\\exemplo.txt","w:\\Temp1");
		
		System.out.println("main - fim");	
	}
	
	public static void copiar(String arquivoOrigem, String arquivoDestino) throws IOException
	{
	    File origem = new File(arquivoOrigem);
	    File destino = new File(arquivoDestino);
	    
	    // Both streams close on exit even if a read or write throws; an existing destination is
	    // overwritten.
	    try (InputStream in = new FileInputStream(origem);
	         OutputStream out = new FileOutputStream(destino))
	    {
	        byte[] buf = new byte[1024];
	        int len;
	        // read gives -1 at end of file; only the len bytes read are written.
	        while ((len = in.read(buf)) > 0) 
	        {
	            out.write(buf, 0, len);
	        }
	    }
	}
	

	public static void mover(String arquivo, String pastaDestino)
	{
		pastaDestino = Pasta.ajustarBarra(pastaDestino);
		
		File arquivoOrigem = new File(arquivo);
		File diretorioDestino = new File(pastaDestino);

		try
		{
			System.out.println("Movendo Arquivo " + arquivo + " para " + diretorioDestino + " - inicio");
			// The file keeps its name inside the target folder; a failed rename only prints a
			// message, and the caller gets no signal.
			boolean success = arquivoOrigem.renameTo(new File(diretorioDestino, arquivoOrigem.getName()));
			System.out.println("Movendo Arquivo " + arquivo + " para " + diretorioDestino + " - fim");
			if (success) 
			{
		        System.out.println("Arquivo foi movido.");
		    } 
			else 
		    {
		        System.out.println("Arquivo n\u00e3o pode ser movido.");
		    }						
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

}
