/*
 * Collects a group id, a team name and a team image for creating a team.
 */
package com.dalvovia.azcare4me.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class GroupChallengeCreateTeam  implements Serializable {
 
	public int groupId;
	
	public Bitmap imageTeam;
	public String name;
	
	public GroupChallengeCreateTeam() {
	}
	
	public GroupChallengeCreateTeam(int groupId, Bitmap image, String name) {
		this.groupId = groupId;
		// The image must not be null, since createBitmap reads the source bitmap; the bitmap it
		// returns is immutable.
		this.imageTeam = Bitmap.createBitmap(image);
		this.name = name;
	}

	
	
}
