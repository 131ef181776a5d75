/*
 * Declares a static grid check over water and tunnel with an empty body.
 */
package edu.evralix.tunnelWars.elementsPhysics;

public class Collisions {
	static void check(Elements[][] tile, Water water, Tunnel tunnel){
	}

}
