// Stand-in for Forge (host): one config entry, kept as text ("I", "D", "B", "S" types).
package net.minecraftforge.common;

public class Property
{
	public final String name;
	public final char type;
	private String value;
	private String[] values;

	public Property(String name, char type, String value, String[] values)
	{
		this.name = name;
		this.type = type;
		this.value = value;
		this.values = values;
	}

	public int getInt(int defaultValue)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public double getDouble(double defaultValue)
	{
		try
		{
			return Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		// Case-sensitive, so "True" gives the default here, while Forge accepts any case.
		return "true".equals(value) || "false".equals(value) ? Boolean.parseBoolean(value) : defaultValue;
	}

	public String getString()
	{
		return value;
	}

	public String[] getStringList()
	{
		return values;
	}

	public boolean isList()
	{
		return values != null;
	}

	public void set(String value)
	{
		this.value = value;
	}

	public void set(int value)
	{
		set(Integer.toString(value));
	}

	public void set(double value)
	{
		set(Double.toString(value));
	}

	public void set(boolean value)
	{
		set(Boolean.toString(value));
	}
}
