/*
 * Holds a team id and the member ids already joined into one string, both kept as text.
 */
package com.dalvovia.azcare4me.entity;

import java.io.Serializable;

public class GroupChallengLeaderDeleteMember_Netword  implements Serializable {
 
	public String teamId;
	
	public String membersIDArrayString;
	

	/**
	 * The groupId argument is what is stored in teamId.
	 */
	public GroupChallengLeaderDeleteMember_Netword(String groupId,String members) {
		this.teamId = groupId;
		this.membersIDArrayString = members;
	}
	
	
  
  
}
