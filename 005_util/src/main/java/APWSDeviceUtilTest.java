/*
 * Runs a fixed sequence of device operations against a web service on localhost port 8888. It
 * creates a user, adds, queries, updates and deletes email devices for that user, then adds,
 * queries and deletes a text pager and a voice device. Each static helper makes one call on the
 * shared device utility with the same owner target name and returns the result as a string, which
 * main prints. Both utility fields are set only in main, so the helpers must not run before it,
 * and any exception skips the remaining steps and is printed.
 */
import com.mitebex.integration.util.APWSDeviceUtil;
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.wsobjects.devices.WSEmailDeviceObject;

public class APWSDeviceUtilTest {

	private static APWSUserUtil userUtil;
	private static APWSDeviceUtil deviceUtil;
	/**
	 * Owner of every device created here; main passes the same value to addUser, so that user must
	 * exist before any device call.
	 */
	private static final String ownerTargetName = "jsample";
	private static final String WORK_EMAIL_NAME = "Work Email";
	private static final String HOME_EMAIL_NAME = "Home Email";
	
	
	public static String testAddEmailDevice(String deviceName, String address) throws Exception {
		return deviceUtil.addEmailDevice(ownerTargetName, deviceName, address, "1", "SMTP Email");
	}
	
	public static String testAddTextPagerDevice() throws Exception {
		return deviceUtil.addTextPagerDevice(ownerTargetName, "Pager", "12345", true, "80", "SkyTel");
	}
	
	public static String testAddVoiceDevice() throws Exception {
		return deviceUtil.addVoiceDevice(ownerTargetName, "Work Phone", "250", null, "422", "5555555", "15", "Phone Engine");
	}
	
	/**
	 * Used for the home email device and later for the pager and work phone, so the work email
	 * device is the one device this run never deletes.
	 */
	public static String testDeleteDevice(String deviceName) throws Exception {
		return deviceUtil.deleteDevice(ownerTargetName, deviceName);
	}
	
	public static String testQueryEmailDevice(String deviceName) throws Exception {
		return deviceUtil.queryEmailDevice(ownerTargetName, deviceName).toString();
	}
	
	public static String testQueryTextPagerDevice() throws Exception {
		return deviceUtil.queryTextPagerDevice(ownerTargetName, "Pager").toString();
	}
	
	public static String testQueryVoiceDevice() throws Exception {
		return deviceUtil.queryVoiceDevice(ownerTargetName, "Work Phone").toString();
	}
	
	/**
	 * Changes the flags and address on the queried object, sends the whole object back, then
	 * queries again, so the result shows the stored address before and after rather than the local
	 * copy.
	 */
	public static String testUpdateEmailDevice(String deviceName) throws Exception {
		WSEmailDeviceObject email = deviceUtil.queryEmailDevice(ownerTargetName, deviceName);
		String oldAddress = email.getAddress();
		email.setActive(true);
		email.setDefaultDevice(true);
		email.setExternallyOwned(false);
		email.setAddress("jsample.modified@home.example");
		deviceUtil.updateDevice(ownerTargetName, deviceName, email);
		email = deviceUtil.queryEmailDevice(ownerTargetName, deviceName);
		String newAddress = email.getAddress();
		return "testUpdateEmailDevice: Old: "+oldAddress+" New: "+newAddress;
	}
	
	public static void main(String[] args) {
		
//		 For local testing
		try {
			
			userUtil = new APWSUserUtil("localhost", "8888", "wsuser", "WS_PASSWORD");
			deviceUtil = new APWSDeviceUtil("localhost", "8888", "wsuser", "WS_PASSWORD");
			
			// Runs before any device call because every device names this user as owner; if it
			// throws, none of the device tests run.
			userUtil.addUser("Default Site", "companyadmin", "Jordan", "Sample", ownerTargetName, "jsample");
			
			String result = testAddEmailDevice(WORK_EMAIL_NAME, "jsample@work.example");
			System.out.println("testAddEmailDevice: "+WORK_EMAIL_NAME+" :"+result);
			
			result = testAddEmailDevice(HOME_EMAIL_NAME, "jsample@home.example");
			System.out.println("testAddEmailDevice: "+HOME_EMAIL_NAME+" :"+result);
			
			result = testQueryEmailDevice(WORK_EMAIL_NAME);
			System.out.println("testQueryEmailDevice: "+result);
			
			// Runs after both adds, and the home device is deleted next, so this printed result is
			// the only place the change shows.
			result = testUpdateEmailDevice(HOME_EMAIL_NAME);
			System.out.println("testUpdateEmailDevice: "+result);
			
			result = testDeleteDevice(HOME_EMAIL_NAME);
			System.out.println("testDeleteDevice: "+result);
			
			result = testAddTextPagerDevice();
			System.out.println("testAddTextPagerDevice: "+result);
			
			result = testQueryTextPagerDevice();
			System.out.println("testQueryTextPagerDevice: "+result);
			
			result = testAddVoiceDevice();
			System.out.println("testAddVoiceDevice: "+result);
			
			result = testQueryVoiceDevice();
			System.out.println("testQueryVoiceDevice: "+result);
			
			// These names must match the ones hard-coded in testAddTextPagerDevice and
			// testAddVoiceDevice.
			result = testDeleteDevice("Pager");
			System.out.println("testDeleteDevice: "+result);
			
			result = testDeleteDevice("Work Phone");
			System.out.println("testDeleteDevice: "+result);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			
		}
	}

}
