package com.telviro.ibm.netcool;

/**
 * This interface synchronizes the user and group data specified in Netcool with an
 * TelviRo server.
 *
 */

public interface NetcoolSynchronizer extends DataSynchronizer
{
    /** 
     * A query to retrieve the registered (in Netcool) TelviRo users
     */
    public final String OMNI_GET_AP_USERS = "select UserName, FullName from security.users where " +
        "UserID in (select UID as UserID from master.members where GID in " +
        "(select GID from master.groups where Name = 'TelviRoUsers'))";
    
    /** 
     * A query to retrieve the registered (in Netcool) TelviRo groups
     */
    public final String OMNI_GET_AP_GROUPS = "select GroupName, Description from security.groups where " +
        "GroupID in (select GID as GroupID from master.groups where GID in " +
        "(select GranteeID as GID from security.role_grants where " +
        "RoleID in (select RoleID from security.roles where RoleName = 'TelviRoGroup')))";
    
    /** 
     * A query to retrieve the usernames of members
     * of the group name specified
     */
    public final String OMNI_GET_AP_GROUP_MEMBERS = "select UserName from security.users where " +
        "UserID in (select UID as UserID from master.members where GID in " +
        "(select GID from master.groups where Name = 'GROUP_NAME'))";
}
