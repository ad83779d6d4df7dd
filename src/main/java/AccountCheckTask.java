class AccountCheckTask implements Runnable {

	final AndyMailDominion14 owner;

	AccountCheckTask(AndyMailDominion14 owner) {
		this.owner = owner;
	} //AccountCheckTask

	public void run() {
		owner.accountChecker = new AndyMailDominion8(owner.mainFrame, false); 
		owner.accountChecker.checkAccounts();
	} //run
} //class
