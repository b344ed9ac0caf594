// Stand-in for the Mendix runtime: an object of an entity, with its members' values.
package com.mendix.systemwideinterfaces.core;

public interface IMendixObject
{
	String getType();

	IMendixIdentifier getId();

	Object getValue(IContext context, String member);

	void setValue(IContext context, String member, Object value);
}
