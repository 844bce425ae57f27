/*
 * Loads classes from an ordered list of archive and directory paths, after names under the system
 * prefixes have been tried with the system loader. The first path that yields bytes defines the
 * class, and resources always come from the system loader.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ClassPathLoader extends ClassLoader
{
	/**
	 * Name prefixes checked by matchesSystemPrefix; a linear scan returns true on the first match.
	 */
	private Vector systemPrefixes;
	/**
	 * Ordered path strings; the search stops at the first one that supplies class bytes.
	 */
	private Vector classPaths;

	public ClassPathLoader(Vector systemPrefixes, Vector classPaths)
	{
		this.systemPrefixes = systemPrefixes;
		this.classPaths = classPaths;
	}

	public final boolean matchesSystemPrefix(String name)
	{
		for (int index = 0; index < systemPrefixes.size(); index++)
		{
			if (name.startsWith((String) systemPrefixes.elementAt(index)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies the whole file through a 1000-byte buffer and returns null on any IOException; the
	 * finally block closes the stream if reading stopped early.
	 */
	private static byte[] readFile(File file)
	{
		FileInputStream input = null;
		try
		{
			input = new FileInputStream(file);
			ByteArrayOutputStream output = new ByteArrayOutputStream(1000);
			byte buffer[] = new byte[1000];
			int read;
			while ((read = input.read(buffer)) != -1)
			{
				output.write(buffer, 0, read);
			}
			input.close();
			output.close();
			return output.toByteArray();
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	/**
	 * Resources never consult the class paths; getResource below does the same.
	 */
	public final InputStream getResourceAsStream(String name)
	{
		return ClassLoader.getSystemResourceAsStream(name);
	}

	/**
	 * Returns null when the archive is missing or cannot be opened, when it lacks the entry, or
	 * when a read fails.
	 */
	private static byte[] readZipEntry(String archivePath, String entryName)
	{
		InputStream input = null;
		File archiveFile;
		if (!(archiveFile = new File(archivePath)).exists())
		{
			return null;
		}
		ZipFile zip;
		try
		{
			zip = new ZipFile(archiveFile);
		}
		catch (IOException e)
		{
			return null;
		}
		ZipEntry entry;
		if ((entry = zip.getEntry(entryName)) == null)
		{
			try
			{
				zip.close();
			}
			catch (IOException e)
			{
			}
			return null;
		}
		// The array is sized from the entry's declared size, and the loop keeps reading because a
		// single read may return fewer bytes than asked.
		int size = (int) entry.getSize();
		try
		{
			input = zip.getInputStream(entry);
			byte data[] = new byte[size];
			for (int offset = 0; offset < size; offset += input.read(data, offset, size - offset))
			{
			}

			zip.close();
			return data;
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			try
			{
				if (input != null)
				{
					input.close();
				}
			}
			catch (IOException e)
			{
			}
		}
	}

	public final URL getResource(String name)
	{
		return ClassLoader.getSystemResource(name);
	}

	/**
	 * Lookup order is already-defined classes first, then the system loader for prefixed names,
	 * then each class path in turn.
	 */
	public final synchronized Class loadClass(String name, boolean resolve)
			throws ClassNotFoundException
	{
		Class loaded;
		if ((loaded = findLoadedClass(name)) != null)
		{
			return loaded;
		}
		// classes under a system prefix are tried with the system loader first
		if (matchesSystemPrefix(name))
		{
			try
			{
				return loaded = findSystemClass(name);
			}
			catch (ClassNotFoundException e)
			{
			}
		}
		if (loaded == null)
		{
			String className = name;
			ClassPathLoader loader = this;
			int index = 0;
			while (true)
			{
				if (index >= loader.classPaths.size())
				{
					// Running past the last path, or starting with an empty list, ends with this
					// exception naming the class.
					throw new ClassNotFoundException(className);
				}
				String classPath = (String) loader.classPaths.elementAt(index);
				// For example, a.b.C becomes a/b/C followed by the suffix from the string table.
				String entryName = (new StringBuffer()).append(className.replace('.', '/')).append(CommonStrings.literals[493]).toString();
				byte data[];
				// archive entries are read from the zip, everything else from a directory
				if ((!classPath.endsWith(ApiStrings.strings[493]) && !classPath.endsWith(CommonStrings.literals[823]) ? 0 : 1) != 0)
				{
					data = readZipEntry(classPath, entryName);
				} else
				{
					String fileName = entryName;
					String directory = classPath;
					ClassPathLoader owner = loader;
					File classFile;
					// In a directory the entry is a relative file path, and a missing file gives
					// null so the next path is tried.
					data = (classFile = new File(directory, fileName)).exists() ? readFile(classFile) : null;
				}
				byte found[] = data;
				if (data != null)
				{
					byte bytes[] = found;
					if (found == null)
					{
						throw new ClassNotFoundException();
					}
					// The class is defined under the requested name, and the loop stops once a
					// path has supplied data.
					loaded = defineClass(name, bytes, 0, bytes.length);
					break;
				}
				index++;
			}
		}
		// Resolution applies to a class from any source, including one that was already loaded.
		if (resolve)
		{
			resolveClass(loaded);
		}
		return loaded;
	}
}
