/*
 * JUnit tests for the proxy classes, run through Core. They cover creating and committing records,
 * loading them by identifier or by constraint, reading and changing attributes, setting and
 * clearing associations, deleting records and rejecting objects of the wrong entity. Many calls
 * use the overloads that take an explicit context, with a second system context, alongside the
 * ones that use the proxy's own context. No test removes what it commits, so records from other
 * tests stay visible, and queries must tolerate extra matches.
 */
package main.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ProxiesTest
{
	/**
	 * otherContext differs from the context the proxies are built with, which checks that the
	 * context-taking overloads accept a context other than the proxy's own.
	 */
	private final IContext context = Core.createSystemContext();
	private final IContext otherContext = Core.createSystemContext();

	@Test
	void createsAndSavesEachRecord() throws CoreException
	{
		Entity entity = entity("Created");
		Role role = new Role(context);
		role.commit(otherContext);
		Scope scope = new Scope(context);
		scope.commit();
		Lead lead = new Lead(context);
		lead.commit();
		InvolvedParties parties = new InvolvedParties(context);
		// commit(otherContext) must save the record just as the no-argument commit does, or the
		// load below finds nothing.
		parties.commit(otherContext);

		assertEquals("Created", Entity.load(context, entity.getMendixObject().getId()).getName());
		// Role, Scope and InvolvedParties proxies are compared with assertEquals, so their
		// equality has to go by the wrapped object and not by proxy identity.
		assertEquals(role, Role.load(context, role.getMendixObject().getId()));
		assertEquals(scope, Scope.load(context, scope.getMendixObject().getId()));
		// Lead has no equals of its own, so a reloaded proxy is a different instance. The test
		// compares the wrapped objects instead, which holds only if retrieveId returns the very
		// object that was committed.
		assertSame(lead.getMendixObject(), Lead.load(context, lead.getMendixObject().getId()).getMendixObject());
		assertEquals(parties, InvolvedParties.load(context, parties.getMendixObject().getId()));
	}

	@Test
	void loadsASavedRecordByItsIdentifier() throws CoreException
	{
		Scope scope = new Scope(context);
		scope.setName("Loaded");
		scope.commit();
		IMendixIdentifier identifier = scope.getMendixObject().getId();

		Scope loaded = Scope.load(context, identifier);
		assertEquals(scope, loaded);
		assertEquals(scope.hashCode(), loaded.hashCode());
		assertEquals("Loaded", loaded.getName());
		// Scope.initialize also accepts an identifier directly, and it must give a proxy equal to
		// the one it was loaded from.
		assertEquals(scope, Scope.initialize(context, identifier));
		// A freshly instantiated Scope has its own identifier, so it must not equal the saved one.
		assertNotEquals(scope, Scope.initialize(context, Core.instantiate(context, Scope.entityName)));
		assertEquals("Main.Scope", Scope.getType());
		// The GUID is "ID_" followed by the numeric identifier, so an identifier of 7 gives
		// "ID_7".
		assertEquals("ID_" + identifier.toLong(), loaded.getGUID());
	}

	@Test
	void queriesSavedRecords() throws CoreException
	{
		Entity acme = entity("Query Acme");
		Entity other = entity("Query Other");
		Lead lead = new Lead(context);
		lead.commit();
		InvolvedParties ofLead = new InvolvedParties(context);
		ofLead.setInvolvedParties_Lead(lead);
		ofLead.commit();
		// This second record has no lead, so the constraint below must match only ofLead.
		new InvolvedParties(context).commit();

		// An empty constraint returns every saved Entity, including those committed by other
		// tests, so only containment is checked.
		assertTrue(Entity.load(context, "").containsAll(List.of(acme, other)));
		// The name is unique across the tests, so an exact match gives a single-element list.
		assertEquals(List.of(acme), Entity.load(context, "[Name='Query Acme']"));
		assertEquals(List.of(ofLead), InvolvedParties.load(context, "[Main.InvolvedParties_Lead = " + lead.getMendixObject().getId().toLong() + "]"));
	}

	@Test
	void readsAndChangesValues() throws CoreException
	{
		Role role = new Role(context);
		role.setName(otherContext, "Partner");
		assertEquals("Partner", role.getName(otherContext));
		Scope scope = new Scope(context);
		scope.setName("Region");
		assertEquals("Region", scope.getName());

		InvolvedParties parties = new InvolvedParties(context);
		parties.setHostEnabled(true);
		parties.setInviteeEnabled(otherContext, false);
		parties.setPartneringType(PartneringTypeEnum.Resell);
		parties.commit();
		InvolvedParties loaded = InvolvedParties.load(context, parties.getMendixObject().getId());
		assertTrue(loaded.getHostEnabled(otherContext));
		assertFalse(loaded.getInviteeEnabled());
		assertEquals(PartneringTypeEnum.Resell, loaded.getPartneringType());

		// Setting the enumeration to null clears it, and the getter then gives null instead of a
		// default constant.
		loaded.setPartneringType(null);
		assertNull(loaded.getPartneringType(otherContext));
	}

	@Test
	void linksAndFollowsTheAssociations() throws CoreException
	{
		Lead lead = new Lead(context);
		lead.commit();
		Role hostRole = new Role(context);
		hostRole.setName("Host role");
		hostRole.commit();
		Role inviteeRole = new Role(context);
		inviteeRole.setName("Invitee role");
		inviteeRole.commit();
		Scope hostScope = new Scope(context);
		hostScope.setName("Host scope");
		hostScope.commit();
		Scope inviteeScope = new Scope(context);
		inviteeScope.setName("Invitee scope");
		inviteeScope.commit();
		// parties is never committed; associations must be readable straight after they are set.
		InvolvedParties parties = new InvolvedParties(context);
		parties.setInvolvedParties_Lead(lead);
		parties.setInvolvedParties_Entity_Host(entity("Host"));
		parties.setInvolvedParties_Entity_Invitee(otherContext, entity("Invitee"));
		parties.setInvolvedParties_Role_Host(hostRole);
		parties.setInvolvedParties_Role_Invitee(inviteeRole);
		parties.setInvolvedParties_Scope_Host(hostScope);
		parties.setInvolvedParties_Scope_Invitee(inviteeScope);

		assertSame(lead.getMendixObject(), parties.getInvolvedParties_Lead().getMendixObject());
		assertEquals("Host", parties.getInvolvedParties_Entity_Host().getName());
		assertEquals("Invitee", parties.getInvolvedParties_Entity_Invitee(otherContext).getName());
		assertEquals("Host role", parties.getInvolvedParties_Role_Host().getName());
		assertEquals("Invitee role", parties.getInvolvedParties_Role_Invitee().getName());
		assertEquals("Host scope", parties.getInvolvedParties_Scope_Host().getName());
		assertEquals("Invitee scope", parties.getInvolvedParties_Scope_Invitee().getName());

		// Passing null to each setter must remove the link, which every getter then reports as
		// null.
		parties.setInvolvedParties_Lead(null);
		parties.setInvolvedParties_Entity_Host(null);
		parties.setInvolvedParties_Entity_Invitee(null);
		parties.setInvolvedParties_Role_Host(null);
		parties.setInvolvedParties_Role_Invitee(null);
		parties.setInvolvedParties_Scope_Host(null);
		parties.setInvolvedParties_Scope_Invitee(null);
		assertNull(parties.getInvolvedParties_Lead());
		assertNull(parties.getInvolvedParties_Entity_Host());
		assertNull(parties.getInvolvedParties_Entity_Invitee());
		assertNull(parties.getInvolvedParties_Role_Host());
		assertNull(parties.getInvolvedParties_Role_Invitee());
		assertNull(parties.getInvolvedParties_Scope_Host());
		assertNull(parties.getInvolvedParties_Scope_Invitee());
	}

	@Test
	void deletesARecord() throws CoreException
	{
		Entity entity = entity("Deleted");
		InvolvedParties parties = new InvolvedParties(context);
		parties.commit();

		entity.delete();
		// delete(otherContext) must remove the record as fully as the no-argument delete above.
		parties.delete(otherContext);

		assertFalse(Entity.load(context, "").contains(entity));
		assertFalse(InvolvedParties.load(context, "").contains(parties));
		// A deleted identifier produces the null-object message, so load must hand the missing
		// result straight to the proxy constructor's check.
		assertRefused("The given object cannot be null.", () -> Entity.load(context, entity.getMendixObject().getId()));
		assertRefused("The given object cannot be null.", () -> InvolvedParties.load(context, parties.getMendixObject().getId()));
	}

	@Test
	void wrapsOnlyObjectsOfItsOwnEntity()
	{
		IMendixObject object = Core.instantiate(context, Entity.entityName);
		assertSame(object, Entity.initialize(context, object).getMendixObject());

		// The cast picks the IMendixObject overload of initialize for the null literal, since
		// another overload takes an identifier. Lead has no such overload, so no cast is needed
		// there.
		assertRefused("The given object cannot be null.", () -> Entity.initialize(context, (IMendixObject) null));
		assertRefused("The given object cannot be null.", () -> Lead.initialize(context, null));
		// The object is a Main.Entity, so each other proxy rejects it with a message naming its
		// own entity, for example "The given object is not a Main.Role".
		assertRefused("The given object is not a Main.Role", () -> Role.initialize(context, object));
		assertRefused("The given object is not a Main.Scope", () -> Scope.initialize(context, object));
		assertRefused("The given object is not a Main.Lead", () -> Lead.initialize(context, object));
		assertRefused("The given object is not a Main.InvolvedParties", () -> InvolvedParties.initialize(context, object));
		assertRefused("The given object is not a Main.Entity", () -> Entity.initialize(context, new Role(context).getMendixObject()));
	}

	private Entity entity(String name) throws CoreException
	{
		Entity entity = new Entity(context);
		entity.setName(name);
		entity.commit();
		return entity;
	}

	/**
	 * Checks both the exception type and its exact message, so a rejection for the wrong reason
	 * fails the test.
	 */
	private static void assertRefused(String message, Executable call)
	{
		assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
	}
}
