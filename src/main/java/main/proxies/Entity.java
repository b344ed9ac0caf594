/*
 * Wraps one Mendix object of entity Main.Entity in a typed proxy that exposes a single string
 * attribute, Name. A proxy is made either by the public constructor, which instantiates a new
 * object, or by initialize and load, which wrap an existing or retrieved object; each of these
 * paths ends in the protected constructor's null and type checks. The context given at
 * construction is the default for commit, delete and the Name accessors, and the overloads take
 * another context for a single call. Equality and hashing follow the wrapped object, not the proxy
 * or its context.
 */
package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.stream.Collectors;

public class Entity
{
	private final IMendixObject entityMendixObject;
	private final IContext context;
	/**
	 * Fully qualified entity name, used to instantiate new objects, to check types in the
	 * constructor, as the root of XPath queries and as getType's result.
	 */
	public static final String entityName = "Main.Entity";
	
	/**
	 * Maps each member to the name the Mendix object stores it under; toString yields that name,
	 * and the accessors pass it as the key to getValue and setValue.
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

	public Entity(IContext context)
	{
		// Core.instantiate creates a new object of this entity in the given context, and that
		// object still goes through the checks of the protected constructor.
		this(context, Core.instantiate(context, entityName));
	}
	
	protected Entity(IContext context, IMendixObject entityMendixObject)
	{
		// A null object is rejected here, so if load's retrieval yields null it also ends as an
		// IllegalArgumentException rather than an empty proxy.
		if (entityMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		
		// Core.isSubClassOf, called with this entity's name as the parent, accepts objects of this
		// entity or of a specialization of it and rejects every other type.
		if (!Core.isSubClassOf(entityName, entityMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));
		
		this.entityMendixObject = entityMendixObject;
		// The context is not checked; it is kept as the default for every method below that takes
		// no context.
		this.context = context;
	}
	
	/**
	 * @deprecated Use 'Entity.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Entity initialize(IContext context, IMendixIdentifier identifier) throws CoreException 
	{
		return Entity.load(context, identifier);
	}
	
	/**
	 * Wraps an object that is already loaded, without a store call; the constructor's checks still
	 * apply.
	 */
	public static Entity initialize(IContext context, IMendixObject baseObject) 
	{
		return new Entity(context, baseObject);
	}
	
	/**
	 * Retrieves the object by its identifier through Core.retrieveId in the given context, then
	 * wraps it via initialize.
	 */
	public static Entity load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return Entity.initialize(context, Core.retrieveId(context, identifier));
	}
	
	public static List<Entity> load(IContext context, String xpathConstraint) throws CoreException
	{
		// The constraint is appended verbatim after the entity path, so "[Name='A']" gives
		// "//Main.Entity[Name='A']"; it must therefore be a bracketed XPath predicate.
		String xpath =  String.format("//%1$s%2$s", Entity.entityName, xpathConstraint);
		// Runs the query in the given context and wraps each returned object, keeping the order in
		// which the query returned them.
		return Core.createXPathQuery(xpath).execute(context).stream()
			.map(obj -> Entity.initialize(context, obj))
			.collect(Collectors.toList());
		
	}

	/**
	 * Commits under the context fixed at construction; the overload below does the same under a
	 * context chosen by the caller.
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
	 * Deletes through Core.delete in the stored context; the proxy still holds its final reference
	 * to the object afterwards.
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
		// The stored value is cast to String, so a null value comes back as null.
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
		// Changes the object in memory under the given context only; the change is not stored
		// until commit is called.
		getMendixObject().setValue(otherContext, MemberNames.Name.toString(), name);
	}
	
	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return entityMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	/**
	 * Two proxies are equal only when both are exactly this class, not a subclass, and wrap equal
	 * Mendix objects; their contexts play no part.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		else if (obj != null && getClass().equals(obj.getClass()))
		{
			final Entity that = (Entity) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	/**
	 * Hashes the wrapped object, which keeps hashCode consistent with equals.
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
		return Entity.entityName;
	}
	
	/**
	 * @return String GUID from this object, format: ID_0000000000 
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public java.lang.String getGUID()
	{
		// Prefixes the object's numeric id, so an id of 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
