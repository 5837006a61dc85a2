package unnamed;

import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

import multime.MultiME;

/**
 * The app's settings by number: the defaults of /settings.txt ("number=value" a line), overridden
 * by what setString saved in the record store, one "number=value" record per call, in order.
 */
public final class CodeTable
{
	private static final String STORE = "settings";

	/** The app's image codes; the place of a code is its ImageBank number. */
	private static final int[] IMAGE_CODES = { 0x5D, 0x5E, 0x5F };

	static Hashtable values;

	private static Hashtable values()
	{
		if (values == null)
		{
			values = new Hashtable();
			try
			{
				put(TextUtil.read(CodeTable.class.getResourceAsStream("/settings.txt")));
				RecordStore store = RecordStore.openRecordStore(STORE, true);
				for (int id = 1; id < store.getNextRecordID(); id++)
					put(new String(store.getRecord(id), "UTF-8"));
				store.closeRecordStore();
			}
			catch (Exception e) { }
		}
		return values;
	}

	private static void put(String text)
	{
		String[] lines = TextUtil.split(text, '\n');
		for (int i = 0; i < lines.length; i++)
		{
			int at = lines[i].indexOf('=');
			if (at > 0)
				values.put(lines[i].substring(0, at), lines[i].substring(at + 1));
		}
	}

	public static String getString(int n)
	{
		String s = (String) values().get(String.valueOf(n));
		return s == null ? "" : s;
	}

	public static void setString(int n, String s)
	{
		values().put(String.valueOf(n), s);
		try
		{
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			byte[] record = TextUtil.toBytes(n + "=" + s);
			store.addRecord(record, 0, record.length);
			store.closeRecordStore();
		}
		catch (Exception e) { }
	}

	public static boolean getFlag(int n)
	{
		return getString(n).equals("1");
	}

	public static int indexOf(int code)
	{
		for (int i = 0; i < IMAGE_CODES.length; i++)
			if (IMAGE_CODES[i] == code)
				return i;
		return -1;
	}

	static { MultiME.classLoaded("CodeTable"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("CodeTable"); }
}
