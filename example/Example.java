/*
 * Runs a demonstration against the Mendix Core API. It creates and commits a Lead, then builds one
 * InvolvedParties record that links the lead to a host and an invitee, each given as an Entity,
 * Role and Scope made by the three helpers. After committing that record, it queries
 * InvolvedParties by a constraint on the lead's identifier and prints each match's host, invitee
 * and partnering type. It then deletes the record and prints how many matches the same constraint
 * still finds. Every object is created and saved in the one system context made at the start.
 */
package example;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import main.proxies.Entity;
import main.proxies.InvolvedParties;
import main.proxies.Lead;
import main.proxies.PartneringTypeEnum;
import main.proxies.Role;
import main.proxies.Scope;

public class Example
{
	public static void main(String[] args) throws CoreException
	{
		IContext context = Core.createSystemContext();

		Lead lead = new Lead(context);
		lead.commit();

		InvolvedParties parties = new InvolvedParties(context);
		parties.setInvolvedParties_Lead(lead);
		parties.setInvolvedParties_Entity_Host(entity(context, "Acme"));
		parties.setInvolvedParties_Role_Host(role(context, "Reseller"));
		parties.setInvolvedParties_Scope_Host(scope(context, "EMEA"));
		parties.setInvolvedParties_Entity_Invitee(entity(context, "Globex"));
		parties.setInvolvedParties_Role_Invitee(role(context, "Vendor"));
		parties.setInvolvedParties_Scope_Invitee(scope(context, "Benelux"));
		parties.setHostEnabled(true);
		parties.setInviteeEnabled(false);
		parties.setPartneringType(PartneringTypeEnum.CoSell);
		parties.commit();

		// The constraint compares the association with the numeric form of the lead's identifier,
		// so a lead whose id is 42 gives [Main.InvolvedParties_Lead = 42].
		String forLead = "[Main.InvolvedParties_Lead = " + lead.getMendixObject().getId().toLong() + "]";
		for (InvolvedParties found : InvolvedParties.load(context, forLead))
		{
			System.out.printf("host: %s, %s, %s (enabled: %s)%n", found.getInvolvedParties_Entity_Host().getName(),
				found.getInvolvedParties_Role_Host().getName(), found.getInvolvedParties_Scope_Host().getName(), found.getHostEnabled());
			System.out.printf("invitee: %s, %s, %s (enabled: %s)%n", found.getInvolvedParties_Entity_Invitee().getName(),
				found.getInvolvedParties_Role_Invitee().getName(), found.getInvolvedParties_Scope_Invitee().getName(), found.getInviteeEnabled());
			System.out.println("partnering type: " + found.getPartneringType());
		}

		parties.delete();
		// The same constraint is reused after the delete, so the printed count shows whether the
		// removed record is still found.
		System.out.println("involved parties of the lead after delete: " + InvolvedParties.load(context, forLead).size());
	}

	/**
	 * Each helper creates the object, names it and commits it before returning it, so the
	 * associations point at saved records.
	 */
	private static Entity entity(IContext context, String name) throws CoreException
	{
		Entity entity = new Entity(context);
		entity.setName(name);
		entity.commit();
		return entity;
	}

	private static Role role(IContext context, String name) throws CoreException
	{
		Role role = new Role(context);
		role.setName(name);
		role.commit();
		return role;
	}

	private static Scope scope(IContext context, String name) throws CoreException
	{
		Scope scope = new Scope(context);
		scope.setName(name);
		scope.commit();
		return scope;
	}
}
