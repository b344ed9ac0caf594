/*
 * Wraps one Mendix object of entity Main.Role in a typed proxy with one string attribute, Name;
 * InvolvedParties loads it when following its host and invitee role references. The public
 * constructor instantiates a new object, while initialize and load wrap existing or retrieved
 * ones, and every path goes through the protected constructor's checks. The context captured at
 * construction is the default for commit, delete and the accessors, and each of these has an
 * overload that takes another context. Equality and hashing depend only on the wrapped object.
 */
package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.stream.Collectors;

public class Role
{
	private final IMendixObject roleMendixObject;
	private final IContext context;
	/**
	 * Fully qualified entity name, used to instantiate, in the type check, as the XPath root and
	 * by getType.
	 */
	public static final String entityName = "Main.Role";
	
	/**
	 * Maps each member to its stored name; toString returns that name, which the accessors use as
	 * the key for getValue and setValue.
	 */
	public enum MemberNames
	{
		Name("Name");
		
		private final String metaName;
		
		MemberNames(String s)
		{
			metaName = s;
		}
		
		public String toString()
		{
			return this.metaName;
		}
	}

	public Role(IContext context)
	{
		// Creates a new object of this entity through Core.instantiate, which then goes through
		// the checks below.
		this(context, Core.instantiate(context, entityName));
	}
	
	protected Role(IContext context, IMendixObject roleMendixObject)
	{
		// A null object is refused, so a load whose retrieval yields null ends in an
		// IllegalArgumentException.
		if (roleMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		
		// Core.isSubClassOf, with this entity as the parent, admits this entity or a
		// specialization of it and rejects other types.
		if (!Core.isSubClassOf(entityName, roleMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));
		
		this.roleMendixObject = roleMendixObject;
		// The context is stored unchecked as the default for the no-context methods.
		this.context = context;
	}
	
	/**
	 * @deprecated Use 'Role.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Role initialize(IContext context, IMendixIdentifier identifier) throws CoreException 
	{
		return Role.load(context, identifier);
	}
	
	public static Role initialize(IContext context, IMendixObject baseObject) 
	{
		return new Role(context, baseObject);
	}
	
	public static Role load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		// Retrieves by identifier through Core.retrieveId in the given context and wraps the
		// result through initialize.
		return Role.initialize(context, Core.retrieveId(context, identifier));
	}
	
	public static List<Role> load(IContext context, String xpathConstraint) throws CoreException
	{
		// Appends the constraint verbatim, so "[Name='Lead']" gives "//Main.Role[Name='Lead']"; it
		// must be a bracketed predicate.
		String xpath =  String.format("//%1$s%2$s", Role.entityName, xpathConstraint);
		// Each object the query returns is wrapped in turn, in the order the query gave them.
		return Core.createXPathQuery(xpath).execute(context).stream()
			.map(obj -> Role.initialize(context, obj))
			.collect(Collectors.toList());
		
	}

	/**
	 * Commits in the context fixed at construction; the overload lets a caller pick another.
	 */
	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	public final void commit(IContext otherContext) throws CoreException
	{
		Core.commit(otherContext, getMendixObject());
	}
	
	/**
	 * Deletes in the stored context; the proxy still refers to the object afterwards.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}

	public final void delete(IContext otherContext)
	{
		Core.delete(otherContext, getMendixObject());
	}
	
	/**
	 * @return value of Name
	 */
	public final String getName()
	{
		return getName(getContext());
	}

	/**
	 * @param otherContext
	 * @return value of Name
	 */
	public final String getName(IContext otherContext)
	{
		// Casts the stored value to String; null passes through.
		return (String) getMendixObject().getValue(otherContext, MemberNames.Name.toString());
	}

	/**
	 * @param name
	 */
	public final void setName(String name)
	{
		setName(getContext(), name);
	}

	/**
	 * @param otherContext
	 * @param name
	 */
	public final void setName(IContext otherContext, String name)
	{
		// Changes only the in-memory value; it is stored once commit runs.
		getMendixObject().setValue(otherContext, MemberNames.Name.toString(), name);
	}
	
	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return roleMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	/**
	 * Proxies are equal only when both are exactly this class and wrap equal Mendix objects.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		else if (obj != null && getClass().equals(obj.getClass()))
		{
			final Role that = (Role) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	/**
	 * Uses the wrapped object's hash, consistent with equals.
	 */
	@Override
	public int hashCode()
	{
		return getMendixObject().hashCode();
	}
	
	/**
	 * @return String name of this class
	 */
	public static java.lang.String getType()
	{
		return Role.entityName;
	}
	
	/**
	 * @return String GUID from this object, format: ID_0000000000 
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public java.lang.String getGUID()
	{
		// Prefixes the numeric id, so id 42 becomes "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
