-- STAND-IN, not the real product: the Netcool ObjectServer tables that the Netcool sync
-- (007_netcool) reads, on MariaDB, with a few rows. Reloading replaces both databases.
-- Users ann and bob are in the group TelviRoUsers; the groups Network Ops and Database are
-- granted the role TelviRoGroup (Storage is not); carl is a member of Network Ops but no
-- TelviRo user.
DROP DATABASE IF EXISTS security;
DROP DATABASE IF EXISTS master;
CREATE DATABASE security;
CREATE DATABASE master;

CREATE TABLE security.users (UserID INT PRIMARY KEY, UserName VARCHAR(64), FullName VARCHAR(255));
CREATE TABLE security.groups (GroupID INT PRIMARY KEY, GroupName VARCHAR(64), Description VARCHAR(255));
CREATE TABLE security.roles (RoleID INT PRIMARY KEY, RoleName VARCHAR(64));
CREATE TABLE security.role_grants (GranteeID INT, RoleID INT);
CREATE TABLE master.groups (GID INT PRIMARY KEY, Name VARCHAR(64));
CREATE TABLE master.members (UID INT, GID INT);

INSERT INTO security.users VALUES (1, 'ann', 'Ann Marie Lee'), (2, 'bob', 'Bob'), (3, 'carl', 'Carl Night');
INSERT INTO security.groups VALUES (10, 'TelviRoUsers', 'TelviRo users'), (11, 'Network Ops', 'Network operations'),
	(12, 'Database', ''), (13, 'Storage', 'Storage team');
INSERT INTO master.groups VALUES (10, 'TelviRoUsers'), (11, 'Network Ops'), (12, 'Database'), (13, 'Storage');
INSERT INTO security.roles VALUES (1, 'TelviRoGroup'), (2, 'Operator');
INSERT INTO security.role_grants VALUES (11, 1), (12, 1), (13, 2);
INSERT INTO master.members VALUES (1, 10), (2, 10), (1, 11), (2, 11), (3, 11), (2, 12), (1, 13);
