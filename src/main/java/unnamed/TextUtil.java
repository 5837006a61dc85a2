package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Vector;

import multime.MultiME;

public final class TextUtil
{
	public static byte[] toBytes(String s) throws IOException
	{
		return s.getBytes("UTF-8");
	}

	public static byte[] digest(byte[] bytes) throws Exception
	{
		return MessageDigest.getInstance("MD5").digest(bytes);
	}

	/**
	 * Percent-encodes a URL query value: each UTF-8 byte but letters, digits and "-_.~" becomes %XX.
	 */
	public static String encode(String s) throws IOException
	{
		byte[] bytes = toBytes(s);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			int c = bytes[i] & 0xFF;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~".indexOf(c) >= 0)
				sb.append((char) c);
			else
				sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 0x0F));
		}
		return sb.toString();
	}

	/**
	 * The fields between the separators, empty ones kept: "a||b" gives "a", "" and "b".
	 */
	public static String[] split(String s, char c)
	{
		Vector fields = new Vector();
		int from = 0;
		int at;
		while ((at = s.indexOf(c, from)) >= 0)
		{
			fields.addElement(s.substring(from, at));
			from = at + 1;
		}
		fields.addElement(s.substring(from));
		String[] result = new String[fields.size()];
		fields.copyInto(result);
		return result;
	}

	/**
	 * Reads a whole stream, such as a resource, as text; a failed read gives what came before it.
	 */
	static String read(InputStream in)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
		{
			int b;
			while ((b = in.read()) != -1)
				bytes.write(b);
			in.close();
		}
		catch (IOException e) { }
		return bytes.toString();
	}

	static { MultiME.classLoaded("TextUtil"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("TextUtil"); }
}
