/*
 * Builds two kinds of Solana Instruction from public keys, using program IDs that the static
 * initializer decodes once. buildFullRequest makes a seven-account instruction for
 * associatedTokenProgramId with a one-byte zero payload. buildShortRequest makes a three-account
 * instruction for tokenProgramId that carries a tag byte and a little-endian amount. Class
 * initialization makes sure the static block finishes before either method runs.
 */
package app.rpc.request;

import bits.AddressCodec;

import app.solana.util.SolanaSysvarIds;

import crypto.curve.PublicKey2;

import solana.transaction.AccountMeta;

import solana.transaction.Instruction;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class RequestFactory {

    public static final PublicKey2 tokenProgramId;
    public static final PublicKey2 associatedTokenProgramId;
    public static final PublicKey2 defaultChannel;

    public static Instruction buildFullRequest(PublicKey2 amount, PublicKey2 feePayer, PublicKey2 account, PublicKey2 tokenProgram) {
        // The account order is fixed because the program reads its accounts by position, so these
        // entries must not be reordered. Only feePayer has both flags set to true.
        ArrayList<AccountMeta> arrayList = new ArrayList<>();
        arrayList.add(new AccountMeta(feePayer, true, true));
        arrayList.add(new AccountMeta(amount, false, true));
        arrayList.add(new AccountMeta(tokenProgram, false, false));
        arrayList.add(new AccountMeta(account, false, false));
        arrayList.add(new AccountMeta(TransactionBuilder.zeroHash, false, false));
        arrayList.add(new AccountMeta(tokenProgramId, false, false));
        arrayList.add(new AccountMeta(defaultChannel, false, false));
        // The payload is the single byte 0, so the byte order has no effect here.
        ByteBuffer allocate = ByteBuffer.allocate(1);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.put((byte) 0);
        return new Instruction(associatedTokenProgramId, arrayList, allocate.array());
    }

    public static Instruction buildShortRequest(PublicKey2 source, PublicKey2 destination, long amount, PublicKey2 authority) {
        ArrayList<AccountMeta> arrayList = new ArrayList<>();
        arrayList.add(new AccountMeta(source, false, true));
        arrayList.add(new AccountMeta(destination, false, true));
        arrayList.add(new AccountMeta(authority, true, false));
        // The payload is 9 bytes: one tag byte, then the amount as 8 little-endian bytes. For
        // example, an amount of 1000 gives 03 E8 03 00 00 00 00 00 00.
        ByteBuffer allocate = ByteBuffer.allocate(9);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.put((byte) 3);
        allocate.putLong(amount);
        byte[] array = allocate.array();
        return new Instruction(tokenProgramId, arrayList, array);
    }

    static {
        byte[] tokenProgramBytes = AddressCodec.decode("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA");
        tokenProgramId = new PublicKey2(tokenProgramBytes);
        byte[] associatedTokenProgramBytes = AddressCodec.decode("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL");
        associatedTokenProgramId = new PublicKey2(associatedTokenProgramBytes);
        defaultChannel = SolanaSysvarIds.SYSVAR_RENT;
    }
}
