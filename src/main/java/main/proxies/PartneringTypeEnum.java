/*
 * Lists the partnering types that are set on InvolvedParties records.
 */
package main.proxies;

public enum PartneringTypeEnum
{
	Referral,
	CoSell,
	Resell
}
