/*
 * Handles a group-challenge leader's request to remove team members by rewriting the message
 * payload into its network form and passing it on. handleMessage expects msg.obj to be a
 * ManagerTask; for DeleteGroupChallengeMember with a GroupChallengLeaderDeleteMember_Data payload,
 * it joins the member IDs, swaps in a GroupChallengLeaderDeleteMember_Netword, and hands the same
 * Message to the network manager in ManagerTask.managers.
 */
package com.dalvovia.azcare4me.controller;

import android.os.Handler;
import android.os.Message;

import com.dalvovia.azcare4me.entity.GroupChallengLeaderDeleteMember_Data;
import com.dalvovia.azcare4me.entity.GroupChallengLeaderDeleteMember_Netword;

public class DataManager implements Handler.Callback{
    @Override
    public boolean handleMessage(Message msg) {
        Object obj = msg.obj;
        boolean handled = false;
        if (obj instanceof MessageController.ManagerTask){
            MessageController.ManagerTask managerTask = (MessageController.ManagerTask)obj;
            switch (msg.what){
                case MessageController.DeleteGroupChallengeMember:
                    if (managerTask.task.task instanceof GroupChallengLeaderDeleteMember_Data){
                        GroupChallengLeaderDeleteMember_Data task = (GroupChallengLeaderDeleteMember_Data) managerTask.task.task;
                        String members = "";
                        // Joins IDs with "|" and no trailing separator, e.g. IDs 3, 7, 9 become
                        // "3|7|9"; an empty list gives an empty string.
                        for (int i = 0;i<task.membersID.size();i++){
                            if (i==task.membersID.size()-1){
                                members += task.membersID.get(i)+"";
                            } else {
                                members += task.membersID.get(i)+"|";
                            }
                        }
                        managerTask.task.task = new GroupChallengLeaderDeleteMember_Netword(task.teamId+"",members);
                        msg.obj = managerTask;
                        managerTask.managers.network.handleMessage(msg);
                    }
                    // Set for this code even when the payload is another type, so the message
                    // counts as handled without being forwarded.
                    handled = true;
                    break;
            }

        }
        return handled;
    }
}
