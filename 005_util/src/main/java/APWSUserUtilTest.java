/*
 * Takes one user through its whole lifecycle against the user web service on localhost port 8888:
 * delete any leftover, add, query, change the first name, check it exists, delete, and check
 * again. Each helper makes one call on the shared static utility, which main creates first, and
 * any exception ends the run with a stack trace.
 */
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.wsobjects.WSUserObject;

public class APWSUserUtilTest {

	private static APWSUserUtil util;

	public static boolean testFindUser() throws Exception {
		return util.isUserExists("jsample");
	}

	public static String testAddUser() throws Exception {
		return util.addUser("Default Site", "companyadmin", "Jordan",
				"Sample", "jsample", "jsample");
	}

	/**
	 * Sends back every queried field except the first name, so only that field changes, and
	 * returns true when the names read before and after differ.
	 */
	public static boolean testUpdateUser() throws Exception {
		String targetName = "jsample";
		WSUserObject user = util.queryUser(targetName);
		String bFirstName = user.getFirstName();
		System.out
				.println("  testUpdateUser(): Before update Frist Name >> "
						+ bFirstName);
		util.updateUser(targetName, user.getSite(), user.getSupervisors(),
				"St. Jordan", user.getLastName(), user.getWebLogin());
		user = util.queryUser(targetName);
		String aFirstName = user.getFirstName();
		System.out.println("  testUpdateUser(): After update Frist Name >> "
				+ aFirstName);
		return !bFirstName.equals(aFirstName);
	}

	/**
	 * Returns true only for a non-null result; an exception from the query goes up to main
	 * instead.
	 */
	public static boolean testQueryUser() throws Exception {
		WSUserObject user = util.queryUser("jsample");
		if (user != null) {
			return true;
		} else {
			return false;
		}
	}

	public static String testDeleteUser() throws Exception {
		return util.deleteUser("jsample");
	}

	public static void main(String args[]) {

		try {

		util = new APWSUserUtil("localhost", "8888","wsuser",
		"WS_PASSWORD");
			
			// Deletes first so the add that follows does not run into a user left by an earlier
			// run; the result is only printed.
			String resultStatus = testDeleteUser();
			System.out.println("Test Delete User: " + resultStatus);

			resultStatus = testAddUser();
			System.out.println("Test Add User: " + resultStatus);

			boolean result = testQueryUser();
			System.out.println("Test Query User: " + result);

			result = testUpdateUser();
			System.out.println("Test Update User: " + result);

			result = testFindUser();
			System.out.println("Test Find User: " + result);

			resultStatus = testDeleteUser();
			System.out.println("Test Delete User: " + resultStatus);

			// Runs after the delete, so it should print false if the delete took effect.
			result = testFindUser();
			System.out.println("Test Find User: " + result);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
