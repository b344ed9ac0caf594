// Stand-in for the Mendix runtime: the context that a caller hands to the Core API.
package com.mendix.systemwideinterfaces.core;

public interface IContext
{
}
