/*
 * Serves resource pack files from a zip archive, which is opened on first use and stays open until
 * close. openStream and hasResource look up entries by path. getNamespaces collects the lower-case
 * folder names directly under assets/. All methods share the open ZipFile, and close releases it
 * and clears the field so that a later call reopens it.
 */
package game.engine.client.resources;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourcePack extends AbstractResourcePack implements Closeable
{
	/**
	 * Splits on '/', drops empty segments and keeps at most three pieces, e.g.
	 * assets/foo/textures/a.png gives assets, foo, textures/a.png.
	 */
	public static final Splitter PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
	private ZipFile zipFile;

	public ZipResourcePack(File file)
	{
		super(file);
	}

	private ZipFile getZipFile() throws IOException
	{
		if (zipFile == null)
		{
			// packFile comes from the base class, and the constructor throws IOException if it
			// can't be opened as a zip.
			zipFile = new ZipFile(packFile);
		}

		return zipFile;
	}

	@Override
	protected InputStream openStream(String path) throws IOException
	{
		ZipFile zipFile = getZipFile();
		ZipEntry zipentry = zipFile.getEntry(path);

		if (zipentry == null)
		{
			// A missing entry raises a pack-specific not-found exception that names the pack file
			// and the path.
			throw new ResourcePackFileNotFoundException(packFile, path);
		}
		else
		{
			return zipFile.getInputStream(zipentry);
		}
	}

	@Override
	public boolean hasResource(String path)
	{
		try
		{
			return getZipFile().getEntry(path) != null;
		}
		catch (IOException ioexception)
		{
			// An archive that can't be opened counts as holding no resources.
			return false;
		}
	}

	@Override
	public Set<String> getNamespaces()
	{
		ZipFile zipfile;

		try
		{
			zipfile = getZipFile();
		}
		catch (IOException ioexception)
		{
			return Collections.emptySet();
		}

		Enumeration enumeration = zipfile.entries();
		Set set = Sets.newHashSet();

		while (enumeration.hasMoreElements())
		{
			ZipEntry zipentry = (ZipEntry)enumeration.nextElement();
			String s = zipentry.getName();

			// the namespace is the folder directly under assets/; names that are not lower case are reported and skipped
			if (s.startsWith("assets/"))
			{
				List list = Lists.newArrayList(PATH_SPLITTER.split(s));

				// A bare "assets/" entry splits to one piece and is skipped.
				if (list.size() > 1)
				{
					String s1 = (String)list.get(1);

					if (!s1.equals(s1.toLowerCase()))
					{
						warnNotLowercase(s1);
					}
					else
					{
						set.add(s1);
					}
				}
			}
		}

		return set;
	}

	@Override
	protected void finalize() throws Throwable
	{
		// When the object is finalized, the archive is closed before the superclass finalizer
		// runs.
		close();
		super.finalize();
	}

	@Override
	public void close() throws IOException
	{
		if (zipFile != null)
		{
			zipFile.close();
			// Clearing the field turns a second close into a no-op and lets getZipFile reopen the
			// archive.
			zipFile = null;
		}
	}
}
