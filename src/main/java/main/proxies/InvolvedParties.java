/*
 * Wraps one Mendix object of entity Main.InvolvedParties and describes a pairing between a host
 * side and an invitee side. It holds two Boolean flags, one per side, and a partnering type stored
 * as text. It also holds seven references: one to a Lead, and a host and an invitee reference each
 * to an Entity, a Role and a Scope. Each reference is stored as the target object's identifier.
 * The setters write only that identifier, and the getters turn it back into a proxy by calling the
 * target class's load, which goes to the store and can throw CoreException. As in the other
 * proxies, a context fixed at construction is the default, each accessor has an overload that
 * takes a context, and equality follows the wrapped object.
 */
package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.stream.Collectors;

public class InvolvedParties
{
	private final IMendixObject involvedPartiesMendixObject;
	private final IContext context;
	/**
	 * Fully qualified entity name, used to instantiate new objects, for the type check, as the
	 * XPath root and as getType's result.
	 */
	public static final String entityName = "Main.InvolvedParties";
	
	/**
	 * The first three members are plain attribute names; the rest carry the module prefix because
	 * they name associations, and those qualified names are the keys used with getValue and
	 * setValue.
	 */
	public enum MemberNames
	{
		HostEnabled("HostEnabled"),
		InviteeEnabled("InviteeEnabled"),
		PartneringType("PartneringType"),
		InvolvedParties_Lead("Main.InvolvedParties_Lead"),
		InvolvedParties_Entity_Host("Main.InvolvedParties_Entity_Host"),
		InvolvedParties_Entity_Invitee("Main.InvolvedParties_Entity_Invitee"),
		InvolvedParties_Role_Host("Main.InvolvedParties_Role_Host"),
		InvolvedParties_Role_Invitee("Main.InvolvedParties_Role_Invitee"),
		InvolvedParties_Scope_Host("Main.InvolvedParties_Scope_Host"),
		InvolvedParties_Scope_Invitee("Main.InvolvedParties_Scope_Invitee");
		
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

	public InvolvedParties(IContext context)
	{
		// Core.instantiate creates a new object of this entity in the given context, and it is
		// then checked like any wrapped object.
		this(context, Core.instantiate(context, entityName));
	}
	
	protected InvolvedParties(IContext context, IMendixObject involvedPartiesMendixObject)
	{
		// A null object is rejected, so a retrieval in load that yields null also ends here as an
		// IllegalArgumentException.
		if (involvedPartiesMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		
		// With this entity's name as the parent, Core.isSubClassOf admits this entity or a
		// specialization of it and rejects any other type.
		if (!Core.isSubClassOf(entityName, involvedPartiesMendixObject.getType()))
			throw new IllegalArgumentException(String.format("The given object is not a %s", entityName));
		
		this.involvedPartiesMendixObject = involvedPartiesMendixObject;
		// The context is not checked; it becomes the default for every accessor and for commit and
		// delete without a context argument.
		this.context = context;
	}
	
	/**
	 * @deprecated Use 'InvolvedParties.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static InvolvedParties initialize(IContext context, IMendixIdentifier identifier) throws CoreException 
	{
		return InvolvedParties.load(context, identifier);
	}
	
	/**
	 * Wraps an already loaded object without a store call; the constructor checks still run.
	 */
	public static InvolvedParties initialize(IContext context, IMendixObject baseObject) 
	{
		return new InvolvedParties(context, baseObject);
	}
	
	/**
	 * Fetches the object through Core.retrieveId in the given context and wraps it through
	 * initialize.
	 */
	public static InvolvedParties load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return InvolvedParties.initialize(context, Core.retrieveId(context, identifier));
	}
	
	public static List<InvolvedParties> load(IContext context, String xpathConstraint) throws CoreException
	{
		// The constraint is appended as is, so "[HostEnabled=true()]" yields
		// "//Main.InvolvedParties[HostEnabled=true()]"; it must be a bracketed predicate.
		String xpath =  String.format("//%1$s%2$s", InvolvedParties.entityName, xpathConstraint);
		// Executes the query in the given context and wraps each result in query order.
		return Core.createXPathQuery(xpath).execute(context).stream()
			.map(obj -> InvolvedParties.initialize(context, obj))
			.collect(Collectors.toList());
		
	}

	/**
	 * Uses the context captured at construction; the next overload commits under a context the
	 * caller picks.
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
	 * Deletes through Core.delete in the stored context; the proxy keeps its final reference to
	 * the object.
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
	 * @return value of HostEnabled
	 */
	public final Boolean getHostEnabled()
	{
		return getHostEnabled(getContext());
	}

	/**
	 * @param otherContext
	 * @return value of HostEnabled
	 */
	public final Boolean getHostEnabled(IContext otherContext)
	{
		// The value is cast to the boxed Boolean, so a null value is passed through as null
		// instead of being unboxed here.
		return (Boolean) getMendixObject().getValue(otherContext, MemberNames.HostEnabled.toString());
	}

	/**
	 * @param hostEnabled
	 */
	public final void setHostEnabled(Boolean hostEnabled)
	{
		setHostEnabled(getContext(), hostEnabled);
	}

	/**
	 * @param otherContext
	 * @param hostEnabled
	 */
	public final void setHostEnabled(IContext otherContext, Boolean hostEnabled)
	{
		// Only the in-memory value changes under the given context; nothing is stored until
		// commit.
		getMendixObject().setValue(otherContext, MemberNames.HostEnabled.toString(), hostEnabled);
	}

	/**
	 * @return value of InviteeEnabled
	 */
	public final Boolean getInviteeEnabled()
	{
		return getInviteeEnabled(getContext());
	}

	/**
	 * @param otherContext
	 * @return value of InviteeEnabled
	 */
	public final Boolean getInviteeEnabled(IContext otherContext)
	{
		// As with the host flag, a null value passes through the cast unchanged.
		return (Boolean) getMendixObject().getValue(otherContext, MemberNames.InviteeEnabled.toString());
	}

	/**
	 * @param inviteeEnabled
	 */
	public final void setInviteeEnabled(Boolean inviteeEnabled)
	{
		setInviteeEnabled(getContext(), inviteeEnabled);
	}

	/**
	 * @param otherContext
	 * @param inviteeEnabled
	 */
	public final void setInviteeEnabled(IContext otherContext, Boolean inviteeEnabled)
	{
		getMendixObject().setValue(otherContext, MemberNames.InviteeEnabled.toString(), inviteeEnabled);
	}

	/**
	 * @return value of PartneringType
	 */
	public final PartneringTypeEnum getPartneringType()
	{
		return getPartneringType(getContext());
	}

	/**
	 * @param otherContext
	 * @return value of PartneringType
	 */
	public final PartneringTypeEnum getPartneringType(IContext otherContext)
	{
		// The attribute is held as text, not as the Java type, so it is read as a plain Object
		// first.
		Object partneringTypeValue = getMendixObject().getValue(otherContext, MemberNames.PartneringType.toString());
		// A null value means no type is set, and it is returned before valueOf could be handed
		// null.
		if (partneringTypeValue == null)
			return null;
		
		// Converts the stored text back through PartneringTypeEnum.valueOf; reading it back
		// depends on valueOf accepting the text that the setter wrote with toString.
		return PartneringTypeEnum.valueOf((String) partneringTypeValue);
	}

	/**
	 * @param partneringType
	 */
	public final void setPartneringType(PartneringTypeEnum partneringType)
	{
		setPartneringType(getContext(), partneringType);
	}

	/**
	 * @param otherContext
	 * @param partneringType
	 */
	public final void setPartneringType(IContext otherContext, PartneringTypeEnum partneringType)
	{
		// Writes the value's toString text; a null argument clears the attribute instead of
		// calling toString on null.
		if (partneringType != null)
			getMendixObject().setValue(otherContext, MemberNames.PartneringType.toString(), partneringType.toString());
		else
			getMendixObject().setValue(otherContext, MemberNames.PartneringType.toString(), null);
	}

	/**
	 * @return value of Main.InvolvedParties_Lead
	 * @throws CoreException 
	 */
	public final Lead getInvolvedParties_Lead() throws CoreException
	{
		return getInvolvedParties_Lead(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Lead
	 * @throws CoreException 
	 */
	public final Lead getInvolvedParties_Lead(IContext context) throws CoreException
	{
		Lead result = null;
		// The association value is the target's identifier, not the object itself, so it is cast
		// to IMendixIdentifier. The context parameter shadows the field of the same name.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Lead.toString());
		// An empty association returns null without a store call; otherwise Lead.load retrieves
		// the target with the same context and can throw CoreException.
		if (identifier != null)
			result = Lead.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_lead
	 */
	public final void setInvolvedParties_Lead(Lead involvedparties_lead)
	{
		setInvolvedParties_Lead(getContext(), involvedparties_lead);
	}

	/**
	 * @param context
	 * @param involvedparties_lead
	 */
	public final void setInvolvedParties_Lead(IContext context, Lead involvedparties_lead)
	{
		// A null argument clears the association; otherwise only the target's identifier is
		// stored, taken from its wrapped object's getId.
		if (involvedparties_lead == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Lead.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Lead.toString(), involvedparties_lead.getMendixObject().getId());
	}

	/**
	 * @return value of Main.InvolvedParties_Entity_Host
	 * @throws CoreException 
	 */
	public final Entity getInvolvedParties_Entity_Host() throws CoreException
	{
		return getInvolvedParties_Entity_Host(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Entity_Host
	 * @throws CoreException 
	 */
	public final Entity getInvolvedParties_Entity_Host(IContext context) throws CoreException
	{
		Entity result = null;
		// Reads the host Entity identifier under the passed context, which shadows the stored one.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Entity_Host.toString());
		// Only a non-null identifier triggers a retrieval through Entity.load; an unset reference
		// gives null.
		if (identifier != null)
			result = Entity.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_entity_host
	 */
	public final void setInvolvedParties_Entity_Host(Entity involvedparties_entity_host)
	{
		setInvolvedParties_Entity_Host(getContext(), involvedparties_entity_host);
	}

	/**
	 * @param context
	 * @param involvedparties_entity_host
	 */
	public final void setInvolvedParties_Entity_Host(IContext context, Entity involvedparties_entity_host)
	{
		// Null clears the host reference; a non-null Entity is stored by its object's identifier
		// only.
		if (involvedparties_entity_host == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Entity_Host.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Entity_Host.toString(), involvedparties_entity_host.getMendixObject().getId());
	}

	/**
	 * @return value of Main.InvolvedParties_Entity_Invitee
	 * @throws CoreException 
	 */
	public final Entity getInvolvedParties_Entity_Invitee() throws CoreException
	{
		return getInvolvedParties_Entity_Invitee(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Entity_Invitee
	 * @throws CoreException 
	 */
	public final Entity getInvolvedParties_Entity_Invitee(IContext context) throws CoreException
	{
		Entity result = null;
		// Same shape as the host getter but keyed by the invitee association name.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Entity_Invitee.toString());
		// Null identifier gives null; otherwise Entity.load fetches the target and may throw
		// CoreException.
		if (identifier != null)
			result = Entity.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_entity_invitee
	 */
	public final void setInvolvedParties_Entity_Invitee(Entity involvedparties_entity_invitee)
	{
		setInvolvedParties_Entity_Invitee(getContext(), involvedparties_entity_invitee);
	}

	/**
	 * @param context
	 * @param involvedparties_entity_invitee
	 */
	public final void setInvolvedParties_Entity_Invitee(IContext context, Entity involvedparties_entity_invitee)
	{
		// Null clears the invitee reference; otherwise the target's identifier is stored.
		if (involvedparties_entity_invitee == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Entity_Invitee.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Entity_Invitee.toString(), involvedparties_entity_invitee.getMendixObject().getId());
	}

	/**
	 * @return value of Main.InvolvedParties_Role_Host
	 * @throws CoreException 
	 */
	public final Role getInvolvedParties_Role_Host() throws CoreException
	{
		return getInvolvedParties_Role_Host(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Role_Host
	 * @throws CoreException 
	 */
	public final Role getInvolvedParties_Role_Host(IContext context) throws CoreException
	{
		Role result = null;
		// Reads the host Role identifier in the passed context.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Role_Host.toString());
		// Loads the Role only when the identifier is present; otherwise returns null.
		if (identifier != null)
			result = Role.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_role_host
	 */
	public final void setInvolvedParties_Role_Host(Role involvedparties_role_host)
	{
		setInvolvedParties_Role_Host(getContext(), involvedparties_role_host);
	}

	/**
	 * @param context
	 * @param involvedparties_role_host
	 */
	public final void setInvolvedParties_Role_Host(IContext context, Role involvedparties_role_host)
	{
		// Null clears the host Role reference; otherwise the Role's identifier is written.
		if (involvedparties_role_host == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Role_Host.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Role_Host.toString(), involvedparties_role_host.getMendixObject().getId());
	}

	/**
	 * @return value of Main.InvolvedParties_Role_Invitee
	 * @throws CoreException 
	 */
	public final Role getInvolvedParties_Role_Invitee() throws CoreException
	{
		return getInvolvedParties_Role_Invitee(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Role_Invitee
	 * @throws CoreException 
	 */
	public final Role getInvolvedParties_Role_Invitee(IContext context) throws CoreException
	{
		Role result = null;
		// Reads the invitee Role identifier; Role.load below runs only when it is non-null.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Role_Invitee.toString());
		if (identifier != null)
			result = Role.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_role_invitee
	 */
	public final void setInvolvedParties_Role_Invitee(Role involvedparties_role_invitee)
	{
		setInvolvedParties_Role_Invitee(getContext(), involvedparties_role_invitee);
	}

	/**
	 * @param context
	 * @param involvedparties_role_invitee
	 */
	public final void setInvolvedParties_Role_Invitee(IContext context, Role involvedparties_role_invitee)
	{
		// Null clears the invitee Role reference; otherwise the Role's identifier is written.
		if (involvedparties_role_invitee == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Role_Invitee.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Role_Invitee.toString(), involvedparties_role_invitee.getMendixObject().getId());
	}

	/**
	 * @return value of Main.InvolvedParties_Scope_Host
	 * @throws CoreException 
	 */
	public final Scope getInvolvedParties_Scope_Host() throws CoreException
	{
		return getInvolvedParties_Scope_Host(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Scope_Host
	 * @throws CoreException 
	 */
	public final Scope getInvolvedParties_Scope_Host(IContext context) throws CoreException
	{
		Scope result = null;
		// Reads the host Scope identifier in the passed context.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Scope_Host.toString());
		// Scope.load retrieves the target only for a non-null identifier and may throw
		// CoreException.
		if (identifier != null)
			result = Scope.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_scope_host
	 */
	public final void setInvolvedParties_Scope_Host(Scope involvedparties_scope_host)
	{
		setInvolvedParties_Scope_Host(getContext(), involvedparties_scope_host);
	}

	/**
	 * @param context
	 * @param involvedparties_scope_host
	 */
	public final void setInvolvedParties_Scope_Host(IContext context, Scope involvedparties_scope_host)
	{
		// Null clears the host Scope reference; otherwise the Scope's identifier is written.
		if (involvedparties_scope_host == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Scope_Host.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Scope_Host.toString(), involvedparties_scope_host.getMendixObject().getId());
	}

	/**
	 * @return value of Main.InvolvedParties_Scope_Invitee
	 * @throws CoreException 
	 */
	public final Scope getInvolvedParties_Scope_Invitee() throws CoreException
	{
		return getInvolvedParties_Scope_Invitee(getContext());
	}

	/**
	 * @param context
	 * @return value of Main.InvolvedParties_Scope_Invitee
	 * @throws CoreException 
	 */
	public final Scope getInvolvedParties_Scope_Invitee(IContext context) throws CoreException
	{
		Scope result = null;
		// Reads the invitee Scope identifier; an unset association results in null.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.InvolvedParties_Scope_Invitee.toString());
		if (identifier != null)
			result = Scope.load(context, identifier);
		
		return result;
	}

	/**
	 * @param involvedparties_scope_invitee
	 */
	public final void setInvolvedParties_Scope_Invitee(Scope involvedparties_scope_invitee)
	{
		setInvolvedParties_Scope_Invitee(getContext(), involvedparties_scope_invitee);
	}

	/**
	 * @param context
	 * @param involvedparties_scope_invitee
	 */
	public final void setInvolvedParties_Scope_Invitee(IContext context, Scope involvedparties_scope_invitee)
	{
		// Null clears the invitee Scope reference; otherwise the Scope's identifier is written.
		if (involvedparties_scope_invitee == null)
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Scope_Invitee.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.InvolvedParties_Scope_Invitee.toString(), involvedparties_scope_invitee.getMendixObject().getId());
	}
	
	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return involvedPartiesMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	/**
	 * Equal only for proxies of exactly this class that wrap equal Mendix objects, whatever their
	 * contexts.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		else if (obj != null && getClass().equals(obj.getClass()))
		{
			final InvolvedParties that = (InvolvedParties) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	/**
	 * Hashes the wrapped object, which matches equals.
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
		return InvolvedParties.entityName;
	}
	
	/**
	 * @return String GUID from this object, format: ID_0000000000 
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public java.lang.String getGUID()
	{
		// Prefixes the numeric id, so an object with id 7 gives "ID_7".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
