// Stand-in for Forge (host): a config file of categories, read and written for real.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file)
	{
		this.file = file;
		load();
	}

	public void load()
	{
		categories.clear();
		if (!file.exists())
			return;
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			Map<String, Property> category = null;
			String listName = null;
			List<String> list = null;
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (list != null)
				{
					if (line.equals(">"))
					{
						category.put(listName.substring(2), new Property(listName.substring(2), listName.charAt(0), null, list.toArray(new String[0])));
						list = null;
					}
					else
						list.add(line);
				}
				else if (line.endsWith("{"))
					category = category(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}"))
					category = null;
				else if (line.endsWith("<"))
				{
					listName = line.substring(0, line.length() - 1).trim();
					list = new ArrayList<String>();
				}
				else if (category != null && line.indexOf('=') > 2)
				{
					String key = line.substring(2, line.indexOf('='));
					category.put(key, new Property(key, line.charAt(0), line.substring(line.indexOf('=') + 1), null));
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not read " + file, e);
		}
	}

	public void save()
	{
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
			{
				out.println();
				// No banner of hash lines naming the category comes first, as Forge writes one.
				out.println(category.getKey() + " {");
				for (Property prop : category.getValue().values())
				{
					if (prop.isList())
					{
						out.println("    " + prop.type + ":" + prop.name + " <");
						for (String value : prop.getStringList())
							out.println("        " + value);
						out.println("     >");
					}
					else
						out.println("    " + prop.type + ":" + prop.name + "=" + prop.getString());
				}
				out.println("}");
			}
			out.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not write " + file, e);
		}
	}

	private Map<String, Property> category(String name)
	{
		if (!categories.containsKey(name))
			categories.put(name, new LinkedHashMap<String, Property>());
		return categories.get(name);
	}

	private Property get(String category, String key, char type, String value, String[] values)
	{
		Property prop = category(category).get(key);
		if (prop == null)
		{
			prop = new Property(key, type, value, values);
			category(category).put(key, prop);
		}
		return prop;
	}

	public Property get(String category, String key, int defaultValue)
	{
		// An existing entry comes back as stored even when its text is not a number, while Forge
		// resets such a value to the default.
		return get(category, key, 'I', Integer.toString(defaultValue), null);
	}

	public Property get(String category, String key, double defaultValue)
	{
		return get(category, key, 'D', Double.toString(defaultValue), null);
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		return get(category, key, 'B', Boolean.toString(defaultValue), null);
	}

	public Property get(String category, String key, String[] defaultValues)
	{
		return get(category, key, 'S', null, defaultValues);
	}
}
