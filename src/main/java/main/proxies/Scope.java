/*
 * Wraps one Mendix object of entity Main.Scope in a typed proxy with one string attribute, Name;
 * InvolvedParties loads it for its host and invitee scope references. New objects come from the
 * public constructor, and existing ones from initialize or load; all of these pass the protected
 * constructor's null and type checks. The context given at construction is the default for commit,
 * delete and the Name accessors, and each has an overload for another context. Equality and
 * hashing follow the wrapped Mendix object only.
 */
package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.stream.Collectors;

public class Scope
{
	private final IMendixObject scopeMendixObject;
	private final IContext context;
	/**
	 * Fully qualified entity name, used for instantiation, the type check, XPath queries and
	 * getType.
	 */
	public static final String entityName = "Main.Scope";
	
	/**
	 * Maps members to the names the Mendix object stores them under; toString supplies that name
	 * to getValue and setValue.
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

	public Scope(IContext context)
	{
		// Core.instantiate builds a new object of this entity in the given context, and it is then
		// validated like any other wrapped object.
		this(context, Core.instantiate(context, entityName));
	}
	
	protected Scope(IContext context, IMendixObject scopeMendixObject)
	{
		// A null object is rejected, which also covers a retrieval in load that yields null.
		if (scopeMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		
		// With this entity's name as the parent, Core.isSubClassOf accepts this entity or a
		// specialization and rejects anything else.
		if (!Core.isSubClassOf(entityName, scopeMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));
		
		this.scopeMendixObject = scopeMendixObject;
		// Stored without a null check; it is the default context for the no-argument methods.
		this.context = context;
	}
	
	/**
	 * @deprecated Use 'Scope.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Scope initialize(IContext context, IMendixIdentifier identifier) throws CoreException 
	{
		return Scope.load(context, identifier);
	}
	
	public static Scope initialize(IContext context, IMendixObject baseObject) 
	{
		return new Scope(context, baseObject);
	}
	
	public static Scope load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		// Loads the object through Core.retrieveId under the given context and wraps it via
		// initialize.
		return Scope.initialize(context, Core.retrieveId(context, identifier));
	}
	
	public static List<Scope> load(IContext context, String xpathConstraint) throws CoreException
	{
		// The constraint follows the entity path unchanged, so "[Name='Global']" yields
		// "//Main.Scope[Name='Global']"; it must be a bracketed predicate.
		String xpath =  String.format("//%1$s%2$s", Scope.entityName, xpathConstraint);
		// Runs the query in the given context and wraps each result, keeping the query's order.
		return Core.createXPathQuery(xpath).execute(context).stream()
			.map(obj -> Scope.initialize(context, obj))
			.collect(Collectors.toList());
		
	}

	/**
	 * Commits in the context fixed at construction; the overload takes another.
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
	 * Deletes in the stored context; the final field still holds the object afterwards.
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
		// A null stored value stays null through the cast to String.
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
		// Sets the value in memory only; it reaches the store on commit.
		getMendixObject().setValue(otherContext, MemberNames.Name.toString(), name);
	}
	
	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return scopeMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	/**
	 * Equal only for proxies of exactly this class that wrap equal Mendix objects; contexts are
	 * ignored.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		else if (obj != null && getClass().equals(obj.getClass()))
		{
			final Scope that = (Scope) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	/**
	 * Hashes the wrapped object, which keeps it in step with equals.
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
		return Scope.entityName;
	}
	
	/**
	 * @return String GUID from this object, format: ID_0000000000 
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public java.lang.String getGUID()
	{
		// Joins the prefix and the numeric id, so id 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
