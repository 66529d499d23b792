/*
 * Runs pairing actions for AppViewModel, chosen by variant. Variant 0 creates a new short pairing
 * code with a nonce and a five-minute expiry, publishes it and sets payload's state to true.
 * Variant 1 picks a target from the paired peers: it shows a toast when there is none, calls
 * payload's callback directly for exactly one, and sets flag to true for several. Any other
 * variant unpairs the peer held in payload, but only if its id is still in state.peers. The flag
 * state is cleared first in variants 0 and 2.
 */
package app.bridge;

import java.security.SecureRandom;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PairingAction implements Function0 {
    public final int variant;
    public final AppViewModel owner;
    public final J.c0_2 flag;
    public final Object payload;

    /**
     * This constructor always selects variant 0, where payload must be a state object that
     * receives true.
     */
    public PairingAction(AppViewModel owner, J.c0_2 flag, J.c0_2 payload) {
        this.variant = 0;
        this.owner = owner;
        this.flag = flag;
        this.payload = payload;
    }

    public PairingAction(AppViewModel owner, Object payload, J.c0_2 flag, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean shouldShow;
        switch (variant) {
            case 0: {
                flag.setValue(false);
                AppViewModel bridge = owner;
                // 1048576 is 2^20, so tempCode is a random value of 20 bits, from 0 to 1048575.
                int tempCode = new SecureRandom().nextInt(1048576);
                String nonce = PairingCrypto.encodeBase64Url(PairingCrypto.randomBytes(16));
                String publicKey = bridge.client.publicId;
                Intrinsics.checkNotNullParameter(publicKey, "pub");
                byte[] keyHash = PairingCrypto.decodeBase64Url(publicKey);
                // When the public id does not decode, the digest of an empty byte array is used
                // instead.
                byte[] digest = PairingCrypto.sha256(keyHash != null ? keyHash : new byte[0]);
                // Only the first 5 digest bytes are kept, which gives 40 bits.
                byte[] hashResult = Arrays.copyOf(digest, 5);
                Intrinsics.checkNotNullExpressionValue(hashResult, "copyOf(...)");
                // Short code: 40 bits of the key digest plus 20 random bits, as 12 Crockford base32 digits.
                long acc = 0;
                for (byte b : hashResult) {
                    acc = (acc << 8) | (b & 0xFFL);
                }
                // Shifting by 20 frees the low bits for tempCode, so the combined value has 60
                // bits, exactly 12 digits of 5 bits each.
                long joined = acc << 20;
                long entropy = joined | tempCode;
                String alphabet = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";
                String sub = "";
                for (int i = 0; i < 12; i++) {
                    // The low 5 bits pick a digit, which is prepended, so the most significant
                    // group ends up first. For example, low bits 01010 (10) select 'A'. The
                    // alphabet has 32 characters and leaves out I, L, O and U.
                    int index = (int) (entropy & 0x1FL);
                    sub = alphabet.charAt(index) + sub;
                    entropy >>>= 5;
                }
                String part1 = sub.substring(0, 4);
                String part2 = sub.substring(4, 8);
                String part3 = sub.substring(8);
                // The 12 digits are split 4-4-4 into a form such as XXXX-XXXX-XXXX.
                String shortFingerprint = part1 + "-" + part2 + "-" + part3;
                // The code expires 300000 ms (five minutes) after it was created.
                long expiry = System.currentTimeMillis() + 5 * 60 * 1000;
                PairCode currentPair = new PairCode(nonce, tempCode, shortFingerprint, expiry);
                bridge.pairingState.setValue(currentPair);
                bridge.pairingError.setValue(null);
                Boolean tr = true;
                ((J.c0_2) payload).setValue(tr);
                return Unit.INSTANCE;
            }
            case 1: {
                AppViewModel bridge = owner;
                // peers() is called again for the single-peer case, so that case uses whatever
                // list it returns at that moment.
                int count = bridge.peers().size();
                if (count != 0) {
                    if (count != 1) {
                        shouldShow = true;
                        flag.setValue(shouldShow);
                    } else {
                        Object peer = bridge.peers().get(0);
                        ((Function1) payload).invoke(peer);
                    }
                } else {
                    String msg = Translations.translate("No device paired yet.");
                    // The toast shows the translated text for 2500 ms.
                    bridge.toast(msg, 2500L);
                }
                return Unit.INSTANCE;
            }
            default: {
                AppViewModel bridge2 = owner;
                Peer target = (Peer) payload;
                flag.setValue(false);
                String targetId = target.id;
                Intrinsics.checkNotNullParameter(targetId, "id");
                // The peer is looked up by id in the current state rather than taken from payload,
                // so a peer already removed leads to no task and no unpair.
                Peer existing = (Peer) bridge2.state.peers.get(targetId);
                if (existing != null) {
                    // A PeerTask for the stored peer is handed to workers before unpair is called.
                    bridge2.workers.execute(new PeerTask(bridge2, existing, 4));
                    bridge2.unpair(targetId);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
