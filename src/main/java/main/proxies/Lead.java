/*
 * Wraps one IMendixObject of entity Main.Lead together with the IContext it was made with. The
 * public constructor asks Core for a new object, while initialize and load wrap an existing one.
 * Every path goes through the protected constructor, which rejects null and objects of another
 * type. commit saves the wrapped object with the stored context.
 */
package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

public class Lead
{
	private final IMendixObject leadMendixObject;
	private final IContext context;
	public static final String entityName = "Main.Lead";

	public Lead(IContext context)
	{
		this(context, Core.instantiate(context, entityName));
	}
	
	/**
	 * The null check has to come first, because the type check calls getType on the object.
	 */
	protected Lead(IContext context, IMendixObject leadMendixObject)
	{
		if (leadMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		
		if (!Core.isSubClassOf(entityName, leadMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));
		
		this.leadMendixObject = leadMendixObject;
		this.context = context;
	}
	
	public static Lead initialize(IContext context, IMendixObject baseObject) 
	{
		return new Lead(context, baseObject);
	}
	
	/**
	 * If retrieveId yields null for an identifier, the constructor's null check makes load throw
	 * IllegalArgumentException instead of returning a proxy.
	 */
	public static Lead load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return Lead.initialize(context, Core.retrieveId(context, identifier));
	}

	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}
	
	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return leadMendixObject;
	}
}
