/*
 * Holds three immutable string keys, each set to its own field's name.
 */
package com.dalvivan.ocados;

public class Constantes{
	public final String invitePlayers,quickGame,acceptInvitation;
	public Constantes(){
		invitePlayers = "invitePlayers";
		quickGame = "quickGame";
		acceptInvitation = "acceptInvitation";
	}
}
