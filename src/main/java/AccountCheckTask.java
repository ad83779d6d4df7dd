/**
 * Runnable that stores a new scanner on the owner panel, then runs its account check.
 */
class AccountCheckTask implements Runnable {

	final AndyMailAccountPanel owner;

	AccountCheckTask(AndyMailAccountPanel owner) {
		this.owner = owner;
	} //AccountCheckTask

	public void run() {
		// Assigned before checkAccounts, so owner.accountChecker already holds this scanner during
		// the check.
		owner.accountChecker = new AndyMailScanner(owner.mainFrame, false); 
		owner.accountChecker.checkAccounts();
	} //run
} //class
