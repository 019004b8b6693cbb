/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.dalvavo.comicsafio.network.packets;

public class SpawnSpaceShipPacket {

}
