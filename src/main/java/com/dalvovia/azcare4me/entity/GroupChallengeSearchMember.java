/*
 * Carries a group id and search text for finding members in that group, sent under the JSON keys
 * "groupId" and "search".
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupChallengeSearchMember  implements Serializable {
 
	@SerializedName("groupId")
	public int groupId;
	
	@SerializedName("search")
	public String search;
	

	public GroupChallengeSearchMember(int groupId,String search) {
		this.groupId = groupId;
		this.search = search;
	}
	
	
  
  
}
