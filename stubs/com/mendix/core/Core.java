// Stand-in for the Mendix runtime: an in-memory store of objects behind the static Core API.
package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Core
{
	private static final Pattern CONDITION = Pattern.compile("\\[\\s*([\\w.]+)\\s*=\\s*('[^']*'|\"[^\"]*\"|[^\\]'\"\\s]+)\\s*\\]");
	private static final Pattern QUERY = Pattern.compile("//(\\w+\\.\\w+)((?:" + CONDITION.pattern() + ")*)");
	private static final Map<Long, IMendixObject> saved = new LinkedHashMap<>();
	private static long lastId = 0;

	public interface XPathQuery
	{
		List<IMendixObject> execute(IContext context) throws CoreException;
	}

	private record Identifier(long toLong) implements IMendixIdentifier
	{
	}

	private static final class MendixObject implements IMendixObject
	{
		private final String type;
		private final IMendixIdentifier id = new Identifier(++lastId);
		private final Map<String, Object> values = new HashMap<>();

		private MendixObject(String type)
		{
			this.type = type;
		}

		public String getType()
		{
			return type;
		}

		public IMendixIdentifier getId()
		{
			return id;
		}

		public Object getValue(IContext context, String member)
		{
			return values.get(member);
		}

		public void setValue(IContext context, String member, Object value)
		{
			values.put(member, value);
		}
	}

	private Core()
	{
	}

	public static IContext createSystemContext()
	{
		return new IContext() {};
	}

	public static IMendixObject instantiate(IContext context, String entityName)
	{
		return new MendixObject(entityName);
	}

	public static void commit(IContext context, IMendixObject object)
	{
		saved.put(object.getId().toLong(), object);
	}

	public static void delete(IContext context, IMendixObject object)
	{
		saved.remove(object.getId().toLong());
	}

	public static IMendixObject retrieveId(IContext context, IMendixIdentifier identifier)
	{
		return saved.get(identifier.toLong());
	}

	public static boolean isSubClassOf(String superName, String typeName)
	{
		// Only an exact name match counts in this stub, whereas the Mendix runtime also accepts
		// specialisations of superName.
		return superName.equals(typeName);
	}

	public static XPathQuery createXPathQuery(String xpath)
	{
		// This stub only understands //Module.Entity followed by [member = literal] equality
		// conditions and throws CoreException for anything else, unlike the Mendix runtime, which
		// accepts general XPath.
		return context -> {
			Matcher query = QUERY.matcher(xpath);
			if (!query.matches())
				throw new CoreException("Unsupported XPath query: " + xpath);

			String type = query.group(1);
			Stream<IMendixObject> found = saved.values().stream().filter(object -> object.getType().equals(type));
			Matcher condition = CONDITION.matcher(query.group(2));
			while (condition.find())
			{
				String member = condition.group(1);
				String literal = condition.group(2).replaceAll("^(['\"])(.*)\\1$", "$2");
				found = found.filter(object -> literal.equals(text(object.getValue(context, member))));
			}
			return found.collect(Collectors.toList());
		};
	}

	private static String text(Object value)
	{
		return value instanceof IMendixIdentifier identifier ? String.valueOf(identifier.toLong()) : Objects.toString(value, null);
	}
}
