/*
 * Collects a team id, a new name and an image for updating an existing team.
 */
package com.dalvovia.azcare4me.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class GroupChallengeUpdateTeam  implements Serializable {
 
	public int teamId;
	
	public Bitmap imageTeam;
	public String name;
	
	public GroupChallengeUpdateTeam() {
	}
	
	public GroupChallengeUpdateTeam(int teamId, Bitmap image, String name) {
		this.teamId = teamId;
		// The image must not be null, since createBitmap reads the source bitmap; the result is
		// immutable.
		this.imageTeam = Bitmap.createBitmap(image);
		this.name = name;
	}

	
	
	
}
