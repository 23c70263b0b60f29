/*
 * Applies one fixed, branch-free sequence of bitwise operations to integer fields of a shared
 * CipherState and overwrites them in place. SliceRound keeps only a reference to that state, so
 * each call to permute starts from whatever the fields hold and leaves new values for whoever
 * reads the state next. Every step is AND, OR, XOR or AND-NOT of two fields, so bit i of each
 * result depends only on bit i of its operands, and the words act as many independent one-bit
 * lanes processed together. Many fields are used first as scratch and later XOR-updated as lasting
 * words, so the statement order is the data path: moving a line changes which version of a field
 * it reads.
 */
package unnamed;

/**
 * Has no mixing data of its own; the only field is the state reference, so two instances built on
 * the same CipherState read and overwrite the same words, and what permute produces depends
 * entirely on the values those fields hold when it is called.
 */
final class SliceRound implements RoundFunction
{
    /**
     * Only the constructor assigns this, and every statement in permute reads and writes fields
     * through it, so the caller's object is the one being changed.
     */
    private CipherState state;

    /**
     * Keeps the reference as given with no check; a null state is accepted here and fails with a
     * NullPointerException only when permute reads its first field.
     */
    private SliceRound(CipherState state)
    {
        this.state = state;
    }

    /**
     * Package-visible constructor; it delegates to the private one, so the instance holds the
     * caller's CipherState object itself.
     */
    SliceRound(CipherState state, byte tag)
    {
        this(state);
    }

    // Mixes the bit-sliced words of the shared state in place; the arrays are not touched.
    @Override
    public final void permute(byte[] in, byte[] out)
    {
        // bo is scratch here: D & ~T marks the lanes where D is set and T is clear, and the XOR
        // flips exactly those lanes of bT. Example with 4-bit values D = 1100, T = 1010: D & ~T =
        // 0100, so only the third bit of bT changes. bo is overwritten on the next line, so this
        // value lives for one statement.
        this.state.bo = this.state.D & ~this.state.T;
        this.state.bT = this.state.bo ^ this.state.bT;
        this.state.bo = this.state.ab | this.state.T;
        this.state.bo = this.state.aZ ^ this.state.bo;
        // aK holds T ^ D; bL is taken as aK ^ ab and az as aK & ~ab straight away, and aK itself
        // is not written again until it is rebuilt with L.
        this.state.aK = this.state.T ^ this.state.D;
        this.state.bL = this.state.aK ^ this.state.ab;
        this.state.az = this.state.aK & ~this.state.ab;
        this.state.bJ = this.state.T & this.state.D;
        // The two steps leave bK = bJ & ab, that is T & D & ab: a lane with bJ = 1, ab = 1 gives
        // bJ & ~ab = 0 and 1 ^ 0 = 1, while bJ = 1, ab = 0 gives 1 and then 1 ^ 1 = 0. bJ keeps
        // the plain T & D for several later chains.
        this.state.bK = this.state.bJ & ~this.state.ab;
        this.state.bK = this.state.bJ ^ this.state.bK;
        // cd and bi both start from ab | bJ; cd is XORed with aZ at once, while bi keeps the bare
        // OR until it is combined with L further down.
        this.state.cd = this.state.ab | this.state.bJ;
        this.state.cd = this.state.aZ ^ this.state.cd;
        this.state.bi = this.state.ab | this.state.bJ;
        // Since bJ = T & D, D & ~bJ reduces to D & ~T, the same lanes bo held at the top: D = 1, T
        // = 1 gives bJ = 1 and ba = 0, while D = 1, T = 0 gives ba = 1. ap then ORs ba with ab and
        // XORs with aZ.
        this.state.ba = this.state.D & ~this.state.bJ;
        this.state.ap = this.state.ab | this.state.ba;
        this.state.ap = this.state.aZ ^ this.state.ap;
        // ci and bz each XOR the same masked term bJ & ~ab, into T and into D respectively,
        // computing it separately on their own fields.
        this.state.ci = this.state.bJ & ~this.state.ab;
        this.state.ci = this.state.T ^ this.state.ci;
        this.state.bz = this.state.bJ & ~this.state.ab;
        this.state.bz = this.state.D ^ this.state.bz;
        // This chain reads the old aE and au before overwriting them: aE becomes aV ^ (aE & ~I),
        // au becomes aE ^ (Y & ~(aW ^ (I | au))), and the result is XORed into h. h keeps its
        // value across the method and is XOR-updated once more near the end.
        this.state.aE = this.state.aE & ~this.state.I;
        this.state.aE = this.state.aV ^ this.state.aE;
        this.state.au = this.state.I | this.state.au;
        this.state.au = this.state.aW ^ this.state.au;
        this.state.au = this.state.Y & ~this.state.au;
        this.state.au = this.state.aE ^ this.state.au;
        this.state.h = this.state.au ^ this.state.h;
        // au is reused as scratch holding c ^ (A & I). The next lines form a cascade in which each
        // XOR updates a word that is at once XORed into the next, so z is flipped by an aH that
        // already includes bD, av and this term; swapping any two of these lines changes z.
        this.state.au = this.state.A & this.state.I;
        this.state.au = this.state.c ^ this.state.au;
        this.state.bD = this.state.au ^ this.state.bD;
        this.state.av = this.state.bD ^ this.state.av;
        this.state.aH = this.state.av ^ this.state.aH;
        this.state.z = this.state.aH ^ this.state.z;
        // From here the updated z is the mask: aH keeps the lanes of r where z is clear, and av
        // keeps z | r untouched until the later av chain that combines it with aI.
        this.state.aH = this.state.r & ~this.state.z;
        this.state.av = this.state.z | this.state.r;
        // These lines reduce to bD = H & ~(z & ~r) & ~j, because r ^ (z | r) equals z & ~r.
        // Example with z = 1, r = 0, H = 1, j = 0: z | r = 1, r ^ 1 = 1, H & ~1 = 0, so bD is 0 in
        // that lane; with z = 0 it would be 1.
        this.state.bD = this.state.z | this.state.r;
        this.state.bD = this.state.r ^ this.state.bD;
        this.state.bD = this.state.H & ~this.state.bD;
        this.state.bD = this.state.bD & ~this.state.j;
        this.state.bc = this.state.z | this.state.bc;
        // bn is rebuilt from its own old value as bZ ^ (bn & ~I), and the result is folded into bC
        // and then af, so af here carries I, bZ and the old bn and bC. The new af with P then
        // replaces bC for everything below.
        this.state.bn = this.state.bn & ~this.state.I;
        this.state.bn = this.state.bZ ^ this.state.bn;
        this.state.bC = this.state.bn ^ this.state.bC;
        this.state.af = this.state.bC ^ this.state.af;
        this.state.bC = this.state.af & this.state.P;
        this.state.bR = this.state.bC ^ this.state.bR;
        // bR becomes af ^ ((bC ^ old bR) | d). In a lane where d = 1 the OR forces 1, so bR is
        // simply ~af there; where d = 0 it is af ^ bC ^ old bR. d plays this forcing role in
        // several chains below.
        this.state.bR = this.state.bR | this.state.d;
        this.state.bR = this.state.af ^ this.state.bR;
        // bC ^ (H & bC) is bC & ~H, so only the bC lanes where H is clear are XORed into aY before
        // aY is ORed with z.
        this.state.bn = this.state.H & this.state.bC;
        this.state.bn = this.state.bC ^ this.state.bn;
        this.state.aY = this.state.bn ^ this.state.aY;
        this.state.aY = this.state.z | this.state.aY;
        // bn is reused as P & ~bC; bZ and au both start as H & ~bn, the same value, but then part
        // ways: bZ waits until it is XORed with ao, while au is masked by d at once.
        this.state.bn = this.state.P & ~this.state.bC;
        this.state.bZ = this.state.H & ~this.state.bn;
        this.state.au = this.state.H & ~this.state.bn;
        this.state.au = this.state.d & ~this.state.au;
        this.state.aE = this.state.bn ^ this.state.H;
        // aW ends as H & P & ~af, built in two steps; aV keeps the d lanes outside aW and is later
        // XORed with bI and masked by ~z.
        this.state.aW = this.state.P & ~this.state.af;
        this.state.aW = this.state.H & this.state.aW;
        this.state.aV = this.state.d & ~this.state.aW;
        // bp is XOR-updated with af, and then bp ^ (z | bp | d) reduces to (z | d) & ~bp, so aw
        // has a 1 where z or d is set but the new bp is clear, with X ORed over that. Example: bp
        // = 0, z = 0, d = 1 gives 1; bp = 1 gives 0 before the OR with X.
        this.state.bp = this.state.af ^ this.state.bp;
        this.state.aw = this.state.bp | this.state.d;
        this.state.aw = this.state.z | this.state.aw;
        this.state.aw = this.state.bp ^ this.state.aw;
        this.state.aw = this.state.X | this.state.aw;
        this.state.bp = this.state.H & this.state.af;
        this.state.ae = this.state.bp & ~this.state.d;
        // bu is scratch (af & ~P) used to flip bY; the updated bY is read twice afterwards, masked
        // by d here and later XORed into bZ, so its update must come first.
        this.state.bu = this.state.af & ~this.state.P;
        this.state.bY = this.state.bu ^ this.state.bY;
        this.state.bu = this.state.d & this.state.bY;
        this.state.bu = this.state.z | this.state.bu;
        // ao is XOR-updated with bI = af | P and read once, by au and through au by aY; soon
        // after, ao is overwritten with af ^ P, so the updated ao exists for that single read.
        this.state.bI = this.state.af | this.state.P;
        this.state.ao = this.state.bI ^ this.state.ao;
        this.state.au = this.state.ao ^ this.state.au;
        this.state.aY = this.state.au ^ this.state.aY;
        this.state.aV = this.state.bI ^ this.state.aV;
        this.state.aV = this.state.aV & ~this.state.z;
        this.state.au = this.state.d & ~this.state.af;
        this.state.ao = this.state.af ^ this.state.P;
        // The aD chain folds H & ao, bn, d, bp, z, ae, X and aY into one word in a fixed nesting
        // order and XORs it into bb; each intermediate aD is overwritten by the next step.
        this.state.aD = this.state.H & this.state.ao;
        this.state.aD = this.state.bn ^ this.state.aD;
        this.state.aD = this.state.d & ~this.state.aD;
        this.state.aD = this.state.bp ^ this.state.aD;
        this.state.aD = this.state.aD & ~this.state.z;
        this.state.aD = this.state.ae ^ this.state.aD;
        this.state.aD = this.state.X | this.state.aD;
        this.state.aD = this.state.aY ^ this.state.aD;
        this.state.bb = this.state.aD ^ this.state.bb;
        // bN is XORed with both ao, now af ^ P, and d; the result waits until it joins the bu
        // chain that updates o.
        this.state.bN = this.state.ao ^ this.state.bN;
        this.state.bN = this.state.bN ^ this.state.d;
        // bZ is rebuilt twice from the same ao: first as aE ^ ((ao ^ bZ) & ~d), folded into bc,
        // then as aE ^ (d & ao), folded into aV. The two split on d: with d = 0 the first gives aE
        // ^ ao ^ bZ and the second plain aE, with d = 1 the first gives plain aE and the second aE
        // ^ ao.
        this.state.bZ = this.state.ao ^ this.state.bZ;
        this.state.bZ = this.state.bZ & ~this.state.d;
        this.state.bZ = this.state.aE ^ this.state.bZ;
        this.state.bc = this.state.bZ ^ this.state.bc;
        this.state.bZ = this.state.d & this.state.ao;
        this.state.bZ = this.state.aE ^ this.state.bZ;
        this.state.aV = this.state.bZ ^ this.state.aV;
        // The third form of bZ is bY ^ ((bC ^ (H & ao)) | d); it joins bu, the X-masked result is
        // XORed with bc, and the total is folded into a, so a depends on everything the bZ and bc
        // steps produced above.
        this.state.bZ = this.state.H & this.state.ao;
        this.state.bZ = this.state.bC ^ this.state.bZ;
        this.state.bZ = this.state.bZ | this.state.d;
        this.state.bZ = this.state.bY ^ this.state.bZ;
        this.state.bu = this.state.bZ ^ this.state.bu;
        this.state.bu = this.state.bu & ~this.state.X;
        this.state.bu = this.state.bc ^ this.state.bu;
        this.state.a = this.state.bu ^ this.state.a;
        // bu restarts as aW ^ ((bI ^ (H & ~ao)) | d), is masked by ~z and XORed with bN; adding it
        // to aw, which still holds the bp-based value, and then to o completes the o update.
        this.state.bu = this.state.H & ~this.state.ao;
        this.state.bu = this.state.bI ^ this.state.bu;
        this.state.bu = this.state.bu | this.state.d;
        this.state.bu = this.state.aW ^ this.state.bu;
        this.state.bu = this.state.bu & ~this.state.z;
        this.state.bu = this.state.bN ^ this.state.bu;
        this.state.aw = this.state.bu ^ this.state.aw;
        this.state.o = this.state.aw ^ this.state.o;
        // bO is XOR-updated with ao and joined with the au left by the d & ~af step, so that au
        // must not be overwritten before here. The result passes through z, bR, X and aV and is
        // XORed into K; au is then reused as g | K, which stays until the ah step much later.
        this.state.bO = this.state.ao ^ this.state.bO;
        this.state.au = this.state.bO ^ this.state.au;
        this.state.au = this.state.z | this.state.au;
        this.state.au = this.state.bR ^ this.state.au;
        this.state.au = this.state.au | this.state.X;
        this.state.au = this.state.aV ^ this.state.au;
        this.state.K = this.state.au ^ this.state.K;
        this.state.au = this.state.g | this.state.K;
        // W is updated with s ^ (bA | ah) and then acts as a mask for as, bU, bB, aP, bd, bh and
        // bl, each of which combines W with its own old value, so all of them must read this same
        // W before it is replaced further down.
        this.state.ah = this.state.bA | this.state.ah;
        this.state.ah = this.state.s ^ this.state.ah;
        this.state.W = this.state.ah ^ this.state.W;
        // Each of these words is rebuilt from W and its own previous value; for example bU = W &
        // ~old bU is XORed with bs and masked by ~aI. The rebuilt as and aP combine into the value
        // XORed into L.
        this.state.as = this.state.as & this.state.W;
        this.state.as = this.state.bt ^ this.state.as;
        this.state.bU = this.state.W & ~this.state.bU;
        this.state.bU = this.state.bs ^ this.state.bU;
        this.state.bU = this.state.bU & ~this.state.aI;
        this.state.bB = this.state.W & ~this.state.bB;
        this.state.bB = this.state.bX ^ this.state.bB;
        this.state.aP = this.state.W & ~this.state.aP;
        this.state.aP = this.state.bk ^ this.state.aP;
        this.state.aP = this.state.aI | this.state.aP;
        this.state.aP = this.state.as ^ this.state.aP;
        this.state.L = this.state.aP ^ this.state.L;
        // With L updated, aP becomes scratch for h & ~(cb ^ (L | aZ)), waiting for the cc term
        // before it is folded into c. The old aZ and cb must be read here, because both are
        // overwritten with L-based values in the next few steps.
        this.state.aP = this.state.L | this.state.aZ;
        this.state.aP = this.state.cb ^ this.state.aP;
        this.state.aP = this.state.h & ~this.state.aP;
        this.state.bL = this.state.bL ^ this.state.L;
        // cb ^ (cb & h) equals cb & ~h, so as = aj & ~(cb & ~h): a lane of as is 1 where aj is set
        // unless cb is set and h clear. Example aj = 1, cb = 1, h = 0 gives as = 0; with h = 1 it
        // gives 1.
        this.state.cb = this.state.L & ~this.state.bQ;
        this.state.cb = this.state.bK ^ this.state.cb;
        this.state.as = this.state.cb & this.state.h;
        this.state.as = this.state.cb ^ this.state.as;
        this.state.as = this.state.aj & ~this.state.as;
        // bi still holds ab | bJ; ORing in L, XORing with az and masking by h gives the value that
        // is later XORed with ap and fed into aU.
        this.state.bi = this.state.L | this.state.bi;
        this.state.bi = this.state.az ^ this.state.bi;
        this.state.bi = this.state.h & this.state.bi;
        // cd and bo are each rebuilt from their earlier values and L, and cd ends as bo ^ (h &
        // ~(aL ^ (cd & ~L))), kept until the bJ chain XORs it into q.
        this.state.cd = this.state.cd & ~this.state.L;
        this.state.cd = this.state.aL ^ this.state.cd;
        this.state.cd = this.state.h & ~this.state.cd;
        this.state.bo = this.state.L & ~this.state.bo;
        this.state.bo = this.state.bQ ^ this.state.bo;
        this.state.cd = this.state.bo ^ this.state.cd;
        // cc becomes ab ^ (cc & ~L), is XORed into the scratch aP and masked by aj; then bK,
        // rebuilt from bJ and L and mixed with bL, is added, and the total updates c, which
        // everything below reads.
        this.state.cc = this.state.cc & ~this.state.L;
        this.state.cc = this.state.ab ^ this.state.cc;
        this.state.aP = this.state.cc ^ this.state.aP;
        this.state.aP = this.state.aj & this.state.aP;
        this.state.bK = this.state.bK & ~this.state.L;
        this.state.bK = this.state.bJ ^ this.state.bK;
        this.state.bK = this.state.h & ~this.state.bK;
        this.state.bK = this.state.bL ^ this.state.bK;
        this.state.aP = this.state.bK ^ this.state.aP;
        this.state.c = this.state.aP ^ this.state.c;
        // aP, bK and cc all receive the same bF | c here and then evolve separately; bL keeps the
        // bF lanes without c, and bo's two steps reduce to (c | bF) ^ bF = c & ~bF. Example bF =
        // 0, c = 1 gives bo = 1; bF = 1 gives 0 whatever c is.
        this.state.aP = this.state.bF | this.state.c;
        this.state.bK = this.state.bF | this.state.c;
        this.state.bL = this.state.bF & ~this.state.c;
        this.state.cc = this.state.bF | this.state.c;
        this.state.bo = this.state.c | this.state.bF;
        this.state.bo = this.state.bF ^ this.state.bo;
        // aZ, ap and bQ are each updated from their old values with L; ap's L-based value is XORed
        // into bi at once and ap is then reused as v & ~L, so the order of those two steps decides
        // which ap bi sees.
        this.state.aZ = this.state.L | this.state.aZ;
        this.state.aZ = this.state.bT ^ this.state.aZ;
        this.state.ap = this.state.L | this.state.ap;
        this.state.ap = this.state.bQ ^ this.state.ap;
        this.state.bi = this.state.ap ^ this.state.bi;
        this.state.ap = this.state.v & ~this.state.L;
        this.state.bQ = this.state.bQ & ~this.state.L;
        this.state.bQ = this.state.ci ^ this.state.bQ;
        // ci is first L | f; bT and aL both copy v & ci, then ci & ~f reduces ci to L & ~f.
        // Example L = 1, f = 1: ci = 1, bT = aL = v, then ci becomes 0. bT finally becomes D &
        // ~(ci ^ bT).
        this.state.ci = this.state.L | this.state.f;
        this.state.bT = this.state.v & this.state.ci;
        this.state.aL = this.state.v & this.state.ci;
        this.state.ci = this.state.ci & ~this.state.f;
        this.state.bT = this.state.ci ^ this.state.bT;
        this.state.bT = this.state.D & ~this.state.bT;
        // ci, cb and bk are reset from v, L and f; aL takes bk in before aX is XOR-updated and
        // masked by aG. bk is then tightened to f & ~(v & ~L) and aL rebuilt as L & f, so aX saw
        // the earlier aL, not this one.
        this.state.ci = this.state.v & ~this.state.L;
        this.state.cb = this.state.v & this.state.L;
        this.state.bk = this.state.f & ~this.state.L;
        this.state.aL = this.state.bk ^ this.state.aL;
        this.state.aX = this.state.aL ^ this.state.aX;
        this.state.aX = this.state.aG & this.state.aX;
        this.state.bk = this.state.v & this.state.bk;
        this.state.bk = this.state.f ^ this.state.bk;
        this.state.aL = this.state.L & this.state.f;
        this.state.cb = this.state.aL ^ this.state.cb;
        this.state.cb = this.state.D & ~this.state.cb;
        this.state.cb = this.state.bk ^ this.state.cb;
        // bX reads the aX computed above before either is overwritten: aX absorbs bX, then bX = aX
        // | br and aX = br & aX are both taken from that same aX, and later each goes into one of
        // ak and aa.
        this.state.bX = this.state.v & this.state.aL;
        this.state.bX = this.state.D & ~this.state.bX;
        this.state.bX = this.state.bq ^ this.state.bX;
        this.state.aX = this.state.bX ^ this.state.aX;
        this.state.bX = this.state.aX | this.state.br;
        this.state.aX = this.state.br & this.state.aX;
        // bq and bs both start from v & ~aL with aL = L & f; aS is rebuilt as aG & ~(bs ^ aS) from
        // its old value.
        this.state.bq = this.state.v & ~this.state.aL;
        this.state.bq = this.state.D & ~this.state.bq;
        this.state.bs = this.state.v & ~this.state.aL;
        this.state.bs = this.state.L ^ this.state.bs;
        this.state.aS = this.state.bs ^ this.state.aS;
        this.state.aS = this.state.aG & ~this.state.aS;
        // ci takes aL ^ ci with aL = L & f, gives bs its D & ci term and then becomes D & ci; aL
        // is then changed to f & ~(L & f), which is f & ~L, and only ap sees that newer aL before
        // ci ends as cb ^ (aG & ~(ap ^ ci)).
        this.state.ci = this.state.aL ^ this.state.ci;
        this.state.bs = this.state.D & this.state.ci;
        this.state.bs = this.state.bk ^ this.state.bs;
        this.state.bs = this.state.aG & ~this.state.bs;
        this.state.ci = this.state.D & this.state.ci;
        this.state.aL = this.state.f & ~this.state.aL;
        this.state.ap = this.state.aL ^ this.state.ap;
        this.state.ci = this.state.ap ^ this.state.ci;
        this.state.ci = this.state.aG & ~this.state.ci;
        this.state.ci = this.state.cb ^ this.state.ci;
        // aL = L ^ (v & ~aL) with aL = f & ~L going in; bT and aS are XOR-updated with it in
        // sequence, then bT is replaced by ci ^ (aS | br) ^ W while aS keeps its value for the br
        // & aS form below.
        this.state.aL = this.state.v & ~this.state.aL;
        this.state.aL = this.state.L ^ this.state.aL;
        this.state.bT = this.state.aL ^ this.state.bT;
        this.state.aS = this.state.bT ^ this.state.aS;
        this.state.bT = this.state.aS | this.state.br;
        this.state.bT = this.state.ci ^ this.state.bT;
        this.state.bT = this.state.bT ^ this.state.W;
        // cc still equals bF | c, so cc becomes bT & ~(bF | c): lanes where bT is set and neither
        // bF nor c is.
        this.state.cc = this.state.bT & ~this.state.cc;
        this.state.aS = this.state.br & this.state.aS;
        this.state.aS = this.state.ci ^ this.state.aS;
        this.state.I = this.state.aS ^ this.state.I;
        this.state.aS = this.state.bo & ~this.state.I;
        // The values XORed into aa and ak share the updated bs but differ in the br term: aa gets
        // br & aX and ak gets aX | br, both from the same earlier aX. In a lane where that aX = 1
        // and br = 0 the two differ in exactly that bit.
        this.state.bq = this.state.aL ^ this.state.bq;
        this.state.bs = this.state.bq ^ this.state.bs;
        this.state.aX = this.state.bs ^ this.state.aX;
        this.state.aa = this.state.aX ^ this.state.aa;
        this.state.bX = this.state.bs ^ this.state.bX;
        this.state.ak = this.state.bX ^ this.state.ak;
        // These two steps make bX = a | ak, because ak & ~a never shares a set bit with a, so the
        // XOR acts as OR: a = 0, ak = 1 gives 1, and a = 1 gives 1 either way. bs keeps the
        // overlap a & ak.
        this.state.bX = this.state.ak & ~this.state.a;
        this.state.bX = this.state.a ^ this.state.bX;
        this.state.bs = this.state.ak & this.state.a;
        // aK is rebuilt from its T ^ D value and L, passes through bz and h, is XORed with bQ and
        // joins as; the resulting as, which already includes the cb, h and aj term, updates w.
        this.state.aK = this.state.L | this.state.aK;
        this.state.aK = this.state.bz ^ this.state.aK;
        this.state.aK = this.state.h & ~this.state.aK;
        this.state.aK = this.state.bQ ^ this.state.aK;
        this.state.as = this.state.aK ^ this.state.as;
        this.state.w = this.state.as ^ this.state.w;
        // aU follows the same pattern as bi: OR with L, XOR with az, mask with h, then with aj,
        // and XOR with bi, after which it updates e; az still holds (T ^ D) & ~ab.
        this.state.aU = this.state.L | this.state.aU;
        this.state.aU = this.state.az ^ this.state.aU;
        this.state.aU = this.state.h & ~this.state.aU;
        this.state.aU = this.state.ba ^ this.state.aU;
        this.state.aU = this.state.aj & ~this.state.aU;
        this.state.aU = this.state.bi ^ this.state.aU;
        this.state.e = this.state.aU ^ this.state.e;
        // With e updated, these words list its relation to u lane by lane: aU = e & u, bi and as =
        // u & ~e, ba and aX = e & ~u, bQ = e ^ u, bz = e | u, plus az = ba & ~K and aK = K & as.
        // Example e = 1, u = 0: aU = 0, bi = as = 0, ba = aX = 1, bQ = bz = 1.
        this.state.aU = this.state.e & this.state.u;
        this.state.bi = this.state.u & ~this.state.aU;
        this.state.ba = this.state.e & ~this.state.u;
        this.state.az = this.state.ba & ~this.state.K;
        this.state.as = this.state.u & ~this.state.e;
        this.state.aK = this.state.K & this.state.as;
        this.state.bQ = this.state.e ^ this.state.u;
        this.state.bz = this.state.u | this.state.e;
        this.state.aX = this.state.bz & ~this.state.u;
        // bJ, still T & D, gains L, bj, h, aZ, aj and cd in that order and is XORed into q; the cd
        // used is the bo-based value from the L section.
        this.state.bJ = this.state.L | this.state.bJ;
        this.state.bJ = this.state.bj ^ this.state.bJ;
        this.state.bJ = this.state.bJ & this.state.h;
        this.state.bJ = this.state.aZ ^ this.state.bJ;
        this.state.bJ = this.state.bJ & this.state.aj;
        this.state.bJ = this.state.cd ^ this.state.bJ;
        this.state.q = this.state.bJ ^ this.state.q;
        // bd and bh are rebuilt from W and their old values; bh is XORed into bU, which still
        // holds its W-based value masked by ~aI, and the sum updates p, which all later reads of p
        // see until its second update.
        this.state.bd = this.state.W & ~this.state.bd;
        this.state.bd = this.state.n ^ this.state.bd;
        this.state.bd = this.state.aI | this.state.bd;
        this.state.bh = this.state.W & this.state.bh;
        this.state.bh = this.state.bg ^ this.state.bh;
        this.state.bU = this.state.bh ^ this.state.bU;
        this.state.p = this.state.bU ^ this.state.p;
        // bU and bh are reset from the new p. bV reduces to (aj | p) & ~N, because aj | (p & ~aj)
        // is aj | p, and bg to p & ~aj & N & F, because bh ^ (bh & ~N) is bh & N. Example p = 1,
        // aj = 0, N = 1, F = 1: bh = 1, bV = 0, bg = 1.
        this.state.bU = this.state.p ^ this.state.N;
        this.state.bh = this.state.bU & this.state.F;
        this.state.bh = this.state.bV ^ this.state.bh;
        this.state.at = this.state.bh ^ this.state.at;
        this.state.bh = this.state.p & ~this.state.aj;
        this.state.bV = this.state.aj | this.state.bh;
        this.state.bV = this.state.bV & ~this.state.N;
        this.state.bg = this.state.bh & ~this.state.N;
        this.state.bg = this.state.bh ^ this.state.bg;
        this.state.bg = this.state.bg & this.state.F;
        this.state.n = this.state.bh ^ this.state.N;
        this.state.n = this.state.F & this.state.n;
        this.state.bh = this.state.N | this.state.bh;
        // cd is computed as p & ~N twice: the first copy only feeds the aq update, masked by ~x,
        // and the second feeds the F-masked term that, with bV and x, forms the cd used later for
        // aq.
        this.state.bJ = this.state.p ^ this.state.aj;
        this.state.bG = this.state.bJ ^ this.state.bG;
        this.state.cd = this.state.p & ~this.state.N;
        this.state.aq = this.state.cd ^ this.state.aq;
        this.state.aq = this.state.aq & ~this.state.x;
        this.state.cd = this.state.p & ~this.state.N;
        this.state.cd = this.state.bJ ^ this.state.cd;
        this.state.cd = this.state.cd & this.state.F;
        this.state.cd = this.state.bV ^ this.state.cd;
        this.state.cd = this.state.x | this.state.cd;
        // bV is redefined as p | aj, used once for aZ = bU ^ (F & ~bV), which updates aB, and then
        // turned into p ^ (N | bV) for later steps.
        this.state.bV = this.state.p | this.state.aj;
        this.state.aZ = this.state.F & ~this.state.bV;
        this.state.aZ = this.state.bU ^ this.state.aZ;
        this.state.aB = this.state.aZ ^ this.state.aB;
        this.state.bV = this.state.N | this.state.bV;
        this.state.bV = this.state.p ^ this.state.bV;
        // aZ = aj & ~p, so aj & ~aZ is aj & p; bU becomes F & (aZ ^ (N | (aj & p))), is XORed with
        // bJ = p ^ aj and updates ce. Example aj = 1, p = 1: aZ = 0, N | 1 = 1, bJ = 0, so bU
        // equals F in that lane.
        this.state.aZ = this.state.aj & ~this.state.p;
        this.state.bU = this.state.aj & ~this.state.aZ;
        this.state.bU = this.state.N | this.state.bU;
        this.state.bU = this.state.aZ ^ this.state.bU;
        this.state.bU = this.state.F & this.state.bU;
        this.state.bU = this.state.bJ ^ this.state.bU;
        this.state.ce = this.state.bU ^ this.state.ce;
        // ay starts from aZ = aj & ~p, is masked by ~x, XORed with bg, masked by h, XORed with aB
        // and then updates G, which the next group compares with q.
        this.state.ay = this.state.aZ ^ this.state.ay;
        this.state.ay = this.state.ay & ~this.state.x;
        this.state.ay = this.state.bg ^ this.state.ay;
        this.state.ay = this.state.h & ~this.state.ay;
        this.state.ay = this.state.aB ^ this.state.ay;
        this.state.G = this.state.ay ^ this.state.G;
        // These steps list G against q and a. ay = G & ~q, so aB = G & ~ay reduces to G & q, and
        // aL = bq | G reduces to q | G, the same as bj. Example G = 1, q = 0: ay = 1, aB = 0, bU =
        // 0, bj = aL = 1, bq = 0, ci = 1.
        this.state.ay = this.state.G & ~this.state.q;
        this.state.aB = this.state.G & ~this.state.ay;
        this.state.bg = this.state.a | this.state.G;
        this.state.bU = this.state.G & this.state.q;
        this.state.bJ = this.state.bU & this.state.a;
        this.state.bj = this.state.q | this.state.G;
        this.state.bq = this.state.q & ~this.state.G;
        this.state.aL = this.state.bq | this.state.G;
        this.state.ci = this.state.q ^ this.state.G;
        this.state.cb = this.state.a | this.state.ci;
        // aZ still holds aj & ~p; ORing N and XORing with n, the F-masked term from the p section,
        // gives the value folded into bM, which is then masked by h, XORed with ce and folded into
        // Y.
        this.state.aZ = this.state.N | this.state.aZ;
        this.state.n = this.state.aZ ^ this.state.n;
        this.state.bM = this.state.n ^ this.state.bM;
        this.state.bM = this.state.h & this.state.bM;
        this.state.bM = this.state.ce ^ this.state.bM;
        this.state.Y = this.state.bM ^ this.state.Y;
        // bM = p & aj is XORed into bh, which holds N | (p & ~aj); ORing F and XORing by gives the
        // bh that, through aQ, updates C, while at still holds its value from the p section.
        this.state.bM = this.state.p & this.state.aj;
        this.state.bh = this.state.bM ^ this.state.bh;
        this.state.bh = this.state.F | this.state.bh;
        this.state.bh = this.state.by ^ this.state.bh;
        this.state.aQ = this.state.bh ^ this.state.aQ;
        this.state.aQ = this.state.aQ & this.state.h;
        this.state.aQ = this.state.at ^ this.state.aQ;
        this.state.C = this.state.aQ ^ this.state.C;
        // These compare the new C with g and K; by & ~K is taken twice, into ce and into by
        // itself, so both hold g & ~C & ~K, and n keeps g & ~C without the K mask. Example g = 1,
        // C = 0, K = 1: by = ce = 0, n = 1.
        this.state.aQ = this.state.C | this.state.g;
        this.state.aQ = this.state.K & ~this.state.aQ;
        this.state.at = this.state.C | this.state.K;
        this.state.bh = this.state.C | this.state.g;
        this.state.by = this.state.g & ~this.state.C;
        this.state.ce = this.state.by & ~this.state.K;
        this.state.by = this.state.by & ~this.state.K;
        this.state.n = this.state.g & ~this.state.C;
        // bM is narrowed to p & aj & ~N and used two ways: masked by F to update aq, and through F
        // & ~bM to rebuild bM around bV; both paths meet in aq, which is masked by h between them
        // and then updates ac.
        this.state.bM = this.state.bM & ~this.state.N;
        this.state.aZ = this.state.bM & this.state.F;
        this.state.aZ = this.state.bG ^ this.state.aZ;
        this.state.aq = this.state.aZ ^ this.state.aq;
        this.state.aq = this.state.h & ~this.state.aq;
        this.state.bM = this.state.F & ~this.state.bM;
        this.state.bM = this.state.bV ^ this.state.bM;
        this.state.cd = this.state.bM ^ this.state.cd;
        this.state.aq = this.state.cd ^ this.state.aq;
        this.state.ac = this.state.aq ^ this.state.ac;
        // aq is reused as ac & ~a; bl starts a new W-masked chain that, with bd, updates t, the
        // word the following group masks against.
        this.state.aq = this.state.ac & ~this.state.a;
        this.state.bl = this.state.W & ~this.state.bl;
        this.state.bl = this.state.aR ^ this.state.bl;
        this.state.bd = this.state.bl ^ this.state.bd;
        this.state.t = this.state.bd ^ this.state.t;
        // This t group builds many terms of the forms x & ~t, t | x and l-masks; each starts from
        // the value a field held before the group, for example bE, J, aO, aN, bm and bv, and
        // several of these are overwritten later in the group, so their early reads must stay
        // first.
        this.state.bd = this.state.d & ~this.state.t;
        this.state.bd = this.state.bE ^ this.state.bd;
        this.state.bd = this.state.bd & ~this.state.l;
        // cg becomes aN ^ (t | cg) ^ l; this form only feeds ax before cg is restarted from bv.
        this.state.cg = this.state.t | this.state.cg;
        this.state.cg = this.state.aN ^ this.state.cg;
        this.state.cg = this.state.cg ^ this.state.l;
        this.state.bl = this.state.aO & ~this.state.t;
        this.state.bl = this.state.bm ^ this.state.bl;
        this.state.aR = this.state.t | this.state.aN;
        this.state.aR = this.state.d ^ this.state.aR;
        this.state.be = this.state.aR ^ this.state.be;
        // aR = (aO ^ (J & ~t)) & l keeps bits only in l lanes; aZ, af, t and B are applied to it
        // before it joins bd into M.
        this.state.aR = this.state.J & ~this.state.t;
        this.state.aR = this.state.aO ^ this.state.aR;
        this.state.aR = this.state.aR & this.state.l;
        // bM = t | J is reused by bV, which becomes af | (bM ^ (l & ~(bm ^ t))); cd takes aN ^ (t
        // | J) under an OR with l.
        this.state.cd = this.state.t | this.state.J;
        this.state.cd = this.state.aN ^ this.state.cd;
        this.state.cd = this.state.l | this.state.cd;
        this.state.bM = this.state.t | this.state.J;
        this.state.bV = this.state.bm ^ this.state.t;
        this.state.bV = this.state.l & ~this.state.bV;
        this.state.bV = this.state.bM ^ this.state.bV;
        this.state.bV = this.state.af | this.state.bV;
        // bM is reset to l | (d & ~t) for the M update below.
        this.state.bM = this.state.d & ~this.state.t;
        this.state.bM = this.state.l | this.state.bM;
        // bE ^ (bE & ~t) is bE & t, so aZ holds the lanes where both are set: bE = 1, t = 0 gives
        // 1 ^ 1 = 0. This aZ feeds bw, bd, aR and cf, each with a different follow-up mask, before
        // aZ is reused.
        this.state.aZ = this.state.bE & ~this.state.t;
        this.state.aZ = this.state.bE ^ this.state.aZ;
        this.state.bw = this.state.aZ ^ this.state.bw;
        this.state.bw = this.state.af | this.state.bw;
        this.state.bd = this.state.aZ ^ this.state.bd;
        this.state.bd = this.state.af | this.state.bd;
        this.state.aR = this.state.aZ ^ this.state.aR;
        this.state.aR = this.state.aR & ~this.state.af;
        this.state.aR = this.state.t ^ this.state.aR;
        this.state.aR = this.state.B & ~this.state.aR;
        this.state.cf = this.state.aZ ^ this.state.cf;
        // aZ is reused as l | t, and bV becomes B & ~(aZ ^ bV).
        this.state.aZ = this.state.l | this.state.t;
        this.state.bV = this.state.aZ ^ this.state.bV;
        this.state.bV = this.state.B & ~this.state.bV;
        // These four steps select lane by lane on l: aZ = J ^ ((J ^ (bm & ~t)) & l) gives bm & ~t
        // where l = 1 and J where l = 0. Example l = 1: J ^ J ^ (bm & ~t) leaves bm & ~t; l = 0
        // leaves J. The choice is then ORed with af.
        this.state.aZ = this.state.bm & ~this.state.t;
        this.state.aZ = this.state.J ^ this.state.aZ;
        this.state.aZ = this.state.aZ & this.state.l;
        this.state.aZ = this.state.J ^ this.state.aZ;
        this.state.aZ = this.state.af | this.state.aZ;
        // bG reads aN before aN is rebuilt below; bE is rebuilt from its old value only now, after
        // bd and aZ already took that value, and reaches ax through an af mask.
        this.state.bG = this.state.t | this.state.aN;
        this.state.bE = this.state.bE & ~this.state.t;
        this.state.bE = this.state.aO ^ this.state.bE;
        this.state.ax = this.state.bE ^ this.state.ax;
        this.state.ax = this.state.ax & ~this.state.af;
        this.state.ax = this.state.cg ^ this.state.ax;
        // cg restarts from the incoming bv and is XORed into bw; bm and then aN are rebuilt, in
        // that order because aN is formed from the new bm while bm reads the old aN.
        this.state.cg = this.state.bv & ~this.state.t;
        this.state.cg = this.state.d ^ this.state.cg;
        this.state.cg = this.state.cg & this.state.l;
        this.state.cg = this.state.bG ^ this.state.cg;
        this.state.bw = this.state.cg ^ this.state.bw;
        this.state.bm = this.state.bm & ~this.state.t;
        this.state.bm = this.state.aN ^ this.state.bm;
        this.state.aN = this.state.l & ~this.state.bm;
        this.state.aN = this.state.bl ^ this.state.aN;
        // aZ still holds the l-select ORed with af; aN, aZ and bV are XORed together in turn and
        // the result updates Q.
        this.state.aZ = this.state.aN ^ this.state.aZ;
        this.state.bV = this.state.aZ ^ this.state.bV;
        this.state.Q = this.state.bV ^ this.state.Q;
        // bM, bd and aR, each built with its own masks earlier in the group, are XORed in a chain
        // and the total updates M.
        this.state.bM = this.state.bm ^ this.state.bM;
        this.state.bd = this.state.bM ^ this.state.bd;
        this.state.aR = this.state.bd ^ this.state.aR;
        this.state.M = this.state.aR ^ this.state.M;
        // ch = bv ^ (t | ch) also reads the incoming bv; cd combines ch, af, cf and B, is XORed
        // with bw, and the result updates y, the mask for the next group.
        this.state.ch = this.state.t | this.state.ch;
        this.state.ch = this.state.bv ^ this.state.ch;
        this.state.cd = this.state.ch ^ this.state.cd;
        this.state.cd = this.state.cd & ~this.state.af;
        this.state.cd = this.state.cf ^ this.state.cd;
        this.state.cd = this.state.B & ~this.state.cd;
        this.state.cd = this.state.bw ^ this.state.cd;
        this.state.y = this.state.cd ^ this.state.y;
        // aP still holds bF | c, so aP becomes (c | y) ^ (bF | c) and cc takes G & ~(aP ^ cc); cd
        // is widened to bT | bF | c | y.
        this.state.cd = this.state.c | this.state.y;
        this.state.aP = this.state.cd ^ this.state.aP;
        this.state.cc = this.state.aP ^ this.state.cc;
        this.state.cc = this.state.G & ~this.state.cc;
        this.state.cd = this.state.bF | this.state.cd;
        this.state.cd = this.state.bT | this.state.cd;
        // aL still holds q | G, so it becomes G ^ (y & (q | G)); bw, cf, bv, bd, bM and bm are
        // different mixes of y, c and bF. Example y = 1, c = 0, bF = 1: bv = 1, bd = 0, bM = 0, bm
        // = 0.
        this.state.aL = this.state.y & this.state.aL;
        this.state.aL = this.state.G ^ this.state.aL;
        this.state.bw = this.state.bF | this.state.y;
        this.state.cf = this.state.y & this.state.bq;
        this.state.bv = this.state.c ^ this.state.y;
        this.state.aR = this.state.bT | this.state.bv;
        this.state.bd = this.state.bv & ~this.state.bF;
        this.state.bd = this.state.c ^ this.state.bd;
        this.state.bM = this.state.bv ^ this.state.bF;
        this.state.bm = this.state.bv & ~this.state.bF;
        this.state.bV = this.state.y & this.state.G;
        this.state.bV = this.state.a | this.state.bV;
        this.state.bV = this.state.aL ^ this.state.bV;
        // aL = c & ~y here, so aN = aL | y reduces to c | y; aZ keeps c & ~y & ~bF & ~bT before
        // the XOR with bl = (c | y) ^ bF, and aL then becomes aZ ^ (G & (aP ^ (aL & ~bT))) using
        // the aP formed above.
        this.state.aL = this.state.c & ~this.state.y;
        this.state.aZ = this.state.aL & ~this.state.bF;
        this.state.aZ = this.state.aZ & ~this.state.bT;
        this.state.cd = this.state.aL ^ this.state.cd;
        this.state.cd = this.state.G & ~this.state.cd;
        this.state.aN = this.state.aL | this.state.y;
        this.state.bl = this.state.aN ^ this.state.bF;
        this.state.aZ = this.state.bl ^ this.state.aZ;
        this.state.aL = this.state.aL & ~this.state.bT;
        this.state.aL = this.state.aP ^ this.state.aL;
        this.state.aL = this.state.G & this.state.aL;
        this.state.aL = this.state.aZ ^ this.state.aL;
        // aZ = y & c, and bl = aZ ^ (aZ & ~bF) reduces to y & c & bF. Example y = c = 1, bF = 0
        // gives 1 ^ 1 = 0. aP, aR and bl are then built from these with bT and G masks.
        this.state.aZ = this.state.y & this.state.c;
        this.state.aP = this.state.aZ & ~this.state.bT;
        this.state.aP = this.state.bd ^ this.state.aP;
        this.state.aP = this.state.G & ~this.state.aP;
        this.state.bl = this.state.aZ & ~this.state.bF;
        this.state.bl = this.state.aZ ^ this.state.bl;
        this.state.aR = this.state.bl ^ this.state.aR;
        this.state.aR = this.state.G & ~this.state.aR;
        this.state.bl = this.state.bl & ~this.state.bT;
        this.state.bl = this.state.bw ^ this.state.bl;
        this.state.aP = this.state.bl ^ this.state.aP;
        this.state.aZ = this.state.bT | this.state.aZ;
        this.state.aZ = this.state.bM ^ this.state.aZ;
        this.state.cd = this.state.aZ ^ this.state.cd;
        // aZ is reused as ci ^ y with ci = q ^ G still in place; bK still holds bF | c and becomes
        // y ^ (bF | c). The second bw form, ci ^ (y & ~ci), reduces to ci | y.
        this.state.aZ = this.state.ci ^ this.state.y;
        this.state.bM = this.state.y & ~this.state.bq;
        this.state.bM = this.state.bU ^ this.state.bM;
        this.state.bl = this.state.y & this.state.bU;
        this.state.cb = this.state.bl ^ this.state.cb;
        this.state.bl = this.state.y & ~this.state.bF;
        this.state.bK = this.state.y ^ this.state.bK;
        this.state.bw = this.state.bT & ~this.state.bK;
        this.state.bw = this.state.bd ^ this.state.bw;
        this.state.aR = this.state.bw ^ this.state.aR;
        this.state.bw = this.state.y & ~this.state.ci;
        this.state.bw = this.state.ci ^ this.state.bw;
        this.state.bj = this.state.y & ~this.state.bj;
        this.state.bj = this.state.bq ^ this.state.bj;
        // bd = y & ~c, so cg = y & ~bd is y & c; later cg becomes bd & bF and bK becomes bF & ~bd
        // by the same XOR identities. Example y = 1, c = 0, bF = 1: bd = 1, cg first 0 then 1, bK
        // = 0.
        this.state.bd = this.state.y & ~this.state.c;
        this.state.cg = this.state.y & ~this.state.bd;
        this.state.bG = this.state.bF | this.state.cg;
        this.state.bG = this.state.bv ^ this.state.bG;
        this.state.bG = this.state.bG & ~this.state.bT;
        this.state.bG = this.state.bK ^ this.state.bG;
        this.state.cc = this.state.bG ^ this.state.cc;
        this.state.bm = this.state.cg ^ this.state.bm;
        this.state.bl = this.state.cg ^ this.state.bl;
        this.state.cg = this.state.bd & ~this.state.bF;
        this.state.cg = this.state.bd ^ this.state.cg;
        this.state.bG = this.state.G & ~this.state.cg;
        this.state.bK = this.state.bF | this.state.bd;
        this.state.bK = this.state.bd ^ this.state.bK;
        this.state.bK = this.state.bT & ~this.state.bK;
        this.state.bK = this.state.bv ^ this.state.bK;
        this.state.bG = this.state.bK ^ this.state.bG;
        this.state.bK = this.state.bT | this.state.bd;
        this.state.bK = this.state.bl ^ this.state.bK;
        this.state.bK = this.state.G & this.state.bK;
        this.state.bK = this.state.cg ^ this.state.bK;
        // bd ends as G ^ bm ^ (bT | (aN ^ (bF | bd))) with aN = c | y; the next group switches to
        // ay, a and G.
        this.state.bd = this.state.bF | this.state.bd;
        this.state.bd = this.state.aN ^ this.state.bd;
        this.state.bd = this.state.bT | this.state.bd;
        this.state.bd = this.state.bm ^ this.state.bd;
        this.state.bd = this.state.bd ^ this.state.G;
        // ay still holds G & ~q. Here most results are ORed with a before a final XOR, so lanes
        // where a = 1 take a fixed side: for bm = ay ^ (a | bm), a = 1 gives ~ay.
        this.state.bm = this.state.y & ~this.state.ay;
        this.state.bm = this.state.aB ^ this.state.bm;
        this.state.aN = this.state.a | this.state.bm;
        this.state.aN = this.state.bj ^ this.state.aN;
        this.state.bm = this.state.a | this.state.bm;
        this.state.bm = this.state.ay ^ this.state.bm;
        this.state.bj = this.state.y & ~this.state.G;
        this.state.bj = this.state.bq ^ this.state.bj;
        this.state.bj = this.state.a | this.state.bj;
        this.state.bj = this.state.bM ^ this.state.bj;
        this.state.aB = this.state.y & ~this.state.aB;
        this.state.aB = this.state.ci ^ this.state.aB;
        this.state.aB = this.state.a | this.state.aB;
        this.state.aB = this.state.cf ^ this.state.aB;
        // cf reduces to G ^ (y & ~G), which is G | y; ci then takes y ^ (cf & ~a) and cf is
        // widened with a. Example G = 0, y = 1, a = 0: cf = 1, ci = 0.
        this.state.cf = this.state.y & ~this.state.G;
        this.state.cf = this.state.G ^ this.state.cf;
        this.state.ci = this.state.cf & ~this.state.a;
        this.state.ci = this.state.y ^ this.state.ci;
        this.state.cf = this.state.a | this.state.cf;
        // ay is rebuilt as G ^ (y & ay), and both cf and bM read this new ay; bq and bU close the
        // group, with bU masked by a rather than ORed.
        this.state.ay = this.state.y & this.state.ay;
        this.state.ay = this.state.G ^ this.state.ay;
        this.state.cf = this.state.ay ^ this.state.cf;
        this.state.bM = this.state.a | this.state.ay;
        this.state.bM = this.state.aZ ^ this.state.bM;
        this.state.bq = this.state.y & ~this.state.G;
        this.state.bq = this.state.a | this.state.bq;
        this.state.bq = this.state.bw ^ this.state.bq;
        this.state.bU = this.state.y & this.state.bU;
        this.state.bU = this.state.q ^ this.state.bU;
        this.state.bU = this.state.a & this.state.bU;
        this.state.bU = this.state.aZ ^ this.state.bU;
        // aJ gets ch, af, be, B and ax applied in a fixed nesting and updates S; ch, be and ax
        // still hold their values from the t group.
        this.state.aJ = this.state.ch ^ this.state.aJ;
        this.state.aJ = this.state.af | this.state.aJ;
        this.state.aJ = this.state.be ^ this.state.aJ;
        this.state.aJ = this.state.aJ & this.state.B;
        this.state.aJ = this.state.ax ^ this.state.aJ;
        this.state.S = this.state.aJ ^ this.state.S;
        // aJ = S & ~g and ax = g & ~S; be = ax ^ (ax & ~C) reduces to ax & C before K is masked
        // out, and ch and the final ax are both (aJ ^ (ax & ~C)) & ~K. Example S = 0, g = 1, C =
        // 1, K = 0: ax = 1, be = 1, then ax becomes 0.
        this.state.aJ = this.state.S & ~this.state.g;
        this.state.ax = this.state.g & ~this.state.S;
        this.state.be = this.state.ax & ~this.state.C;
        this.state.be = this.state.ax ^ this.state.be;
        this.state.be = this.state.be & ~this.state.K;
        this.state.ax = this.state.ax & ~this.state.C;
        this.state.ax = this.state.aJ ^ this.state.ax;
        this.state.ch = this.state.ax & ~this.state.K;
        this.state.ax = this.state.ax & ~this.state.K;
        // cg = S & g, so bl = g & ~cg is g & ~S. at, bh and n, holding C | K, C | g and g & ~C
        // from the C group, are each XORed with one of these, and ce then takes n.
        this.state.aZ = this.state.S ^ this.state.g;
        this.state.bw = this.state.aZ & ~this.state.C;
        this.state.cg = this.state.S & this.state.g;
        this.state.bl = this.state.g & ~this.state.cg;
        this.state.at = this.state.bl ^ this.state.at;
        this.state.bv = this.state.C | this.state.bl;
        this.state.bv = this.state.aJ ^ this.state.bv;
        this.state.bv = this.state.bv ^ this.state.K;
        this.state.bh = this.state.bl ^ this.state.bh;
        this.state.bE = this.state.bh & ~this.state.K;
        this.state.ax = this.state.bh ^ this.state.ax;
        this.state.n = this.state.cg ^ this.state.n;
        this.state.ce = this.state.n ^ this.state.ce;
        this.state.aO = this.state.cg & ~this.state.C;
        this.state.aO = this.state.aO & ~this.state.K;
        this.state.aO = this.state.bl ^ this.state.aO;
        this.state.bl = this.state.C | this.state.cg;
        // ap = g | S, and bt = ap ^ (C | ap) reduces to C & ~ap before K is XORed in. Example g =
        // S = 0, C = 1: ap = 0, bt = 1 before the K step.
        this.state.ap = this.state.g | this.state.S;
        this.state.bk = this.state.ap & ~this.state.C;
        this.state.bt = this.state.C | this.state.ap;
        this.state.bt = this.state.ap ^ this.state.bt;
        this.state.bt = this.state.bt ^ this.state.K;
        // au still holds g | K and is XORed with aJ ^ (C | ap) here; ah is then rebuilt for the ai
        // mask further down.
        this.state.ah = this.state.C | this.state.ap;
        this.state.ah = this.state.aJ ^ this.state.ah;
        this.state.au = this.state.ah ^ this.state.au;
        this.state.ah = this.state.ap & ~this.state.C;
        this.state.ah = this.state.cg ^ this.state.ah;
        this.state.ah = this.state.ah & ~this.state.K;
        // aJ = ap & ~g reduces to S & ~g, its first value in this group; it is XORed into ch, bw
        // and bk, and bw reads the old bh before bh is rebuilt, while bE reads the new one.
        this.state.aJ = this.state.ap & ~this.state.g;
        this.state.ch = this.state.aJ ^ this.state.ch;
        this.state.bw = this.state.aJ ^ this.state.bw;
        this.state.by = this.state.bw ^ this.state.by;
        this.state.bw = this.state.K & ~this.state.bw;
        this.state.bw = this.state.bh ^ this.state.bw;
        this.state.bh = this.state.C | this.state.aJ;
        this.state.bh = this.state.cg ^ this.state.bh;
        this.state.bE = this.state.bh ^ this.state.bE;
        this.state.bk = this.state.aJ ^ this.state.bk;
        this.state.bk = this.state.K | this.state.bk;
        this.state.bk = this.state.n ^ this.state.bk;
        this.state.ap = this.state.C | this.state.ap;
        this.state.ap = this.state.aZ ^ this.state.ap;
        this.state.ah = this.state.ap ^ this.state.ah;
        // W, unchanged since its role as a mask, is replaced by ar ^ (aA & W), and with aI and bB
        // forms the value XORed into b.
        this.state.W = this.state.aA & this.state.W;
        this.state.W = this.state.ar ^ this.state.W;
        this.state.aI = this.state.W | this.state.aI;
        this.state.aI = this.state.bB ^ this.state.aI;
        this.state.b = this.state.aI ^ this.state.b;
        // aI = r & b, so r & ~aI is r & ~b. av still holds z | r and becomes H & ~((r & b) ^ (z |
        // r)), joining bD under an OR with al; av is then reset to aI ^ (aI & ~z), which is r & b
        // & z.
        this.state.aI = this.state.r & this.state.b;
        this.state.bB = this.state.r & ~this.state.aI;
        this.state.bB = this.state.z | this.state.bB;
        this.state.bB = this.state.H & this.state.bB;
        this.state.av = this.state.aI ^ this.state.av;
        this.state.av = this.state.H & ~this.state.av;
        this.state.bD = this.state.av ^ this.state.bD;
        this.state.bD = this.state.al | this.state.bD;
        this.state.av = this.state.aI & ~this.state.z;
        this.state.av = this.state.aI ^ this.state.av;
        // aI = H & av and av = H & ~av split the lanes of H by whether r & b & z is set: such a
        // lane lands in aI, the others in av.
        this.state.aI = this.state.H & this.state.av;
        this.state.av = this.state.H & ~this.state.av;
        // W = b ^ r, and ar and aA both start as z | W; aA ^ W reduces to z & ~W, and ap = W ^ (W
        // & ~z) reduces to W & z. Example b = 1, r = 0, z = 1: W = 1, aA = 0, ap = 1.
        this.state.W = this.state.b ^ this.state.r;
        this.state.ar = this.state.z | this.state.W;
        this.state.aA = this.state.z | this.state.W;
        this.state.aA = this.state.W ^ this.state.aA;
        this.state.aA = this.state.H & ~this.state.aA;
        this.state.ap = this.state.W & ~this.state.z;
        this.state.ap = this.state.W ^ this.state.ap;
        this.state.aI = this.state.ap ^ this.state.aI;
        this.state.bB = this.state.ap ^ this.state.bB;
        // aH still holds r & ~z and is XORed with W; aA then takes it, j, bB and al. bB = H & aH
        // and aH & ~H split the updated aH by H into two disjoint words, so their OR equals the
        // value before the split.
        this.state.aH = this.state.W ^ this.state.aH;
        this.state.aA = this.state.aH ^ this.state.aA;
        this.state.aA = this.state.j | this.state.aA;
        this.state.aA = this.state.bB ^ this.state.aA;
        this.state.aA = this.state.al | this.state.aA;
        this.state.bB = this.state.H & this.state.aH;
        this.state.aH = this.state.aH & ~this.state.H;
        // W ends as b ^ (z | W); ap is reused as (b & ~r) ^ z and XORed into aH. W = (b | r) & ~r
        // then reduces to b & ~r before it goes into bB; example b = 1, r = 1 gives W = 0.
        this.state.W = this.state.z | this.state.W;
        this.state.W = this.state.b ^ this.state.W;
        this.state.ap = this.state.b & ~this.state.r;
        this.state.ap = this.state.ap ^ this.state.z;
        this.state.aH = this.state.ap ^ this.state.aH;
        this.state.aZ = this.state.z | this.state.b;
        this.state.aZ = this.state.H & ~this.state.aZ;
        this.state.aZ = this.state.W ^ this.state.aZ;
        this.state.aZ = this.state.aZ & ~this.state.j;
        this.state.W = this.state.b | this.state.r;
        this.state.n = this.state.H & this.state.W;
        this.state.n = this.state.ap ^ this.state.n;
        this.state.aZ = this.state.n ^ this.state.aZ;
        this.state.W = this.state.W & ~this.state.r;
        this.state.bB = this.state.W ^ this.state.bB;
        this.state.bB = this.state.j | this.state.bB;
        this.state.bB = this.state.aI ^ this.state.bB;
        this.state.bB = this.state.al & this.state.bB;
        // an = aT ^ (b | an) updates ai, which then masks words from the S group: by, at, aQ, bl,
        // aO, ah, au and ce each take ai & x or ai & ~x before d, x and f are updated.
        this.state.an = this.state.b | this.state.an;
        this.state.an = this.state.aT ^ this.state.an;
        this.state.ai = this.state.an ^ this.state.ai;
        this.state.an = this.state.M | this.state.ai;
        this.state.by = this.state.ai & ~this.state.by;
        this.state.by = this.state.ax ^ this.state.by;
        this.state.at = this.state.ai & this.state.at;
        this.state.at = this.state.be ^ this.state.at;
        this.state.at = this.state.at | this.state.aa;
        // be = ai & ~w, so ax = w | be is w | ai, the same as ch a few steps later; aO = w & ~bw
        // with bw = w & ~ai reduces to w & ai, the same as ah. Example w = 0, ai = 1: be = ax = ch
        // = 1, ah = aO = 0.
        this.state.be = this.state.ai & ~this.state.w;
        this.state.ax = this.state.w | this.state.be;
        this.state.aQ = this.state.ai & ~this.state.aQ;
        this.state.aQ = this.state.bE ^ this.state.aQ;
        this.state.bl = this.state.ai & ~this.state.bl;
        this.state.bl = this.state.ch ^ this.state.bl;
        this.state.bl = this.state.aa | this.state.bl;
        this.state.ch = this.state.w | this.state.ai;
        this.state.aO = this.state.ai & this.state.aO;
        this.state.aO = this.state.bv ^ this.state.aO;
        this.state.at = this.state.aO ^ this.state.at;
        // d changes only after every d-masked step above has read the old d; the later af & d and
        // d & (P ^ af) steps see this value.
        this.state.d = this.state.at ^ this.state.d;
        this.state.ah = this.state.ai & ~this.state.ah;
        this.state.ah = this.state.bw ^ this.state.ah;
        this.state.bl = this.state.ah ^ this.state.bl;
        this.state.bl = this.state.bl ^ this.state.r;
        this.state.ah = this.state.ai & this.state.w;
        this.state.bw = this.state.w & ~this.state.ai;
        this.state.at = this.state.M & ~this.state.bw;
        this.state.aO = this.state.w & ~this.state.bw;
        this.state.au = this.state.ai & this.state.au;
        this.state.au = this.state.bt ^ this.state.au;
        this.state.au = this.state.aa | this.state.au;
        this.state.au = this.state.aQ ^ this.state.au;
        this.state.x = this.state.au ^ this.state.x;
        this.state.ce = this.state.ai & this.state.ce;
        this.state.ce = this.state.bk ^ this.state.ce;
        this.state.ce = this.state.ce & ~this.state.aa;
        this.state.ce = this.state.by ^ this.state.ce;
        this.state.f = this.state.ce ^ this.state.f;
        // ce is reused as ai ^ w after f is updated, and bx starts a b-based chain that updates k.
        this.state.ce = this.state.ai ^ this.state.w;
        this.state.bx = this.state.b | this.state.bx;
        this.state.bx = this.state.aC ^ this.state.bx;
        this.state.k = this.state.bx ^ this.state.k;
        // bx = r ^ (b & ~z) goes into av; then bx = b ^ (z | b) reduces to z & ~b and masks H for
        // aC. Example z = 1, b = 0: bx = 1.
        this.state.bx = this.state.b & ~this.state.z;
        this.state.bx = this.state.r ^ this.state.bx;
        this.state.av = this.state.bx ^ this.state.av;
        this.state.bx = this.state.z | this.state.b;
        this.state.bx = this.state.b ^ this.state.bx;
        this.state.aC = this.state.H & ~this.state.bx;
        this.state.aC = this.state.ar ^ this.state.aC;
        this.state.aC = this.state.j | this.state.aC;
        // bH updates i, which then masks bV, cb, ay, bq, cf, ci and bg, each taken from the y
        // group; ak is applied as an AND for bV, an OR for cb and ay, and an AND-NOT for bq.
        this.state.bH = this.state.b | this.state.bH;
        this.state.bH = this.state.bW ^ this.state.bH;
        this.state.i = this.state.bH ^ this.state.i;
        this.state.bV = this.state.i & this.state.bV;
        this.state.bV = this.state.bm ^ this.state.bV;
        this.state.bV = this.state.ak & this.state.bV;
        this.state.cb = this.state.i & this.state.cb;
        this.state.cb = this.state.aB ^ this.state.cb;
        this.state.cb = this.state.cb | this.state.ak;
        this.state.ay = this.state.i & this.state.ay;
        this.state.ay = this.state.bJ ^ this.state.ay;
        this.state.ay = this.state.ak | this.state.ay;
        this.state.bq = this.state.i & this.state.bq;
        this.state.bq = this.state.aN ^ this.state.bq;
        this.state.bq = this.state.bq & ~this.state.ak;
        this.state.cf = this.state.i & this.state.cf;
        this.state.cf = this.state.bj ^ this.state.cf;
        this.state.ay = this.state.cf ^ this.state.ay;
        // P, B and F are updated in that order, and the ci used for B also reaches F through bV.
        this.state.P = this.state.ay ^ this.state.P;
        this.state.ci = this.state.i & ~this.state.ci;
        this.state.ci = this.state.bM ^ this.state.ci;
        this.state.cb = this.state.ci ^ this.state.cb;
        this.state.B = this.state.cb ^ this.state.B;
        // cb = f ^ (f & ~B) reduces to f & B; with bM = B | f, ay = f ^ B and cf = f & ~B these
        // list f against the new B. Example f = 1, B = 0: cb = 0, bM = ay = cf = 1.
        this.state.cb = this.state.f & ~this.state.B;
        this.state.cb = this.state.f ^ this.state.cb;
        this.state.bM = this.state.B | this.state.f;
        this.state.ay = this.state.f ^ this.state.B;
        this.state.cf = this.state.f & ~this.state.B;
        this.state.bV = this.state.ci ^ this.state.bV;
        this.state.F = this.state.bV ^ this.state.F;
        // aG is updated here and compared with f at once: bq = f | aG and bg = f & ~aG, both
        // XOR-updated again in the v group.
        this.state.bg = this.state.i & this.state.bg;
        this.state.bg = this.state.bU ^ this.state.bg;
        this.state.bq = this.state.bg ^ this.state.bq;
        this.state.aG = this.state.bq ^ this.state.aG;
        this.state.bq = this.state.f | this.state.aG;
        this.state.bg = this.state.f & ~this.state.aG;
        this.state.am = this.state.am & ~this.state.b;
        this.state.am = this.state.bP ^ this.state.am;
        this.state.ag = this.state.am ^ this.state.ag;
        this.state.am = this.state.Q & this.state.ag;
        this.state.bP = this.state.I ^ this.state.ag;
        this.state.bU = this.state.Q & this.state.bP;
        this.state.bV = this.state.I & ~this.state.ag;
        this.state.ci = this.state.ag | this.state.bV;
        this.state.bj = this.state.I | this.state.ag;
        this.state.aN = this.state.ag & ~this.state.I;
        this.state.bJ = this.state.ag & ~this.state.aN;
        this.state.aB = this.state.Y & ~this.state.aN;
        // bm = b & ~z builds bH with H, j and aH; its sum with bD updates O, which then masks bK,
        // aL, aR and aP in turn, leading to the updates of p, L and t.
        this.state.bm = this.state.b & ~this.state.z;
        this.state.bH = this.state.bm & ~this.state.H;
        this.state.bH = this.state.j | this.state.bH;
        this.state.bH = this.state.aH ^ this.state.bH;
        this.state.bD = this.state.bH ^ this.state.bD;
        this.state.O = this.state.bD ^ this.state.O;
        // p is updated a second time; earlier reads of p saw its first value, and later ones, such
        // as bK = p & ~x and bD = p & x, see this one.
        this.state.bK = this.state.O & ~this.state.bK;
        this.state.bK = this.state.bG ^ this.state.bK;
        this.state.p = this.state.bK ^ this.state.p;
        this.state.bK = this.state.p & ~this.state.x;
        this.state.bG = this.state.F | this.state.p;
        this.state.bD = this.state.p & this.state.x;
        this.state.aL = this.state.O & ~this.state.aL;
        this.state.aL = this.state.cc ^ this.state.aL;
        // aL ^ b forms this word, and cc = aL & bl keeps only lanes where bl, last set in the ai
        // group with r XORed in, is also set.
        this.state.aL = this.state.aL ^ this.state.b;
        this.state.cc = this.state.aL & this.state.bl;
        this.state.aR = this.state.O & ~this.state.aR;
        this.state.aR = this.state.bd ^ this.state.aR;
        // L is updated a second time, and t just after it; aR and bd, then aP and cd, are reset at
        // once to compare them with f and B.
        this.state.L = this.state.aR ^ this.state.L;
        this.state.aR = this.state.L & ~this.state.f;
        this.state.bd = this.state.f | this.state.L;
        this.state.aP = this.state.O & this.state.aP;
        this.state.aP = this.state.cd ^ this.state.aP;
        this.state.t = this.state.aP ^ this.state.t;
        this.state.aP = this.state.t & ~this.state.B;
        this.state.cd = this.state.B | this.state.t;
        // bm, still b & ~z, is masked by H, XORed with bx = z & ~b, ORed with j and XORed with av;
        // the total passes through bB and updates A.
        this.state.bm = this.state.H & this.state.bm;
        this.state.bm = this.state.bx ^ this.state.bm;
        this.state.bm = this.state.j | this.state.bm;
        this.state.bm = this.state.av ^ this.state.bm;
        this.state.bB = this.state.bm ^ this.state.bB;
        this.state.A = this.state.bB ^ this.state.A;
        // bj holds I | ag here; bB = Q & A & ~bj is XORed with bj ^ A, and av becomes Q | (A &
        // ~ag).
        this.state.bB = this.state.A & ~this.state.bj;
        this.state.bB = this.state.Q & this.state.bB;
        this.state.av = this.state.A & ~this.state.ag;
        this.state.av = this.state.Q | this.state.av;
        this.state.bj = this.state.bj ^ this.state.A;
        this.state.bB = this.state.bj ^ this.state.bB;
        // Each of these words is a different mix of A with I, ag and the words built from them
        // (aN, ci, bV, bP), then masked or ORed with Q and Y.
        this.state.bx = this.state.A & this.state.I;
        this.state.bx = this.state.ag ^ this.state.bx;
        this.state.bx = this.state.Q & this.state.bx;
        this.state.bH = this.state.A & ~this.state.aN;
        this.state.bH = this.state.bV ^ this.state.bH;
        this.state.aH = this.state.Q & this.state.bH;
        this.state.aH = this.state.bJ ^ this.state.aH;
        this.state.bW = this.state.A & this.state.ci;
        this.state.bW = this.state.I ^ this.state.bW;
        this.state.am = this.state.bW ^ this.state.am;
        this.state.am = this.state.Y & this.state.am;
        // bW and ar both start as c | bF | A; bW ^ A then reduces to (c | bF) & ~A. Example c = 0,
        // bF = 1, A = 1: bW = 0.
        this.state.bW = this.state.bF | this.state.A;
        this.state.ar = this.state.c | this.state.bW;
        this.state.bW = this.state.c | this.state.bW;
        this.state.bW = this.state.A ^ this.state.bW;
        // by = bP ^ (A & ~I) is split by Q into two disjoint words, bk = Q & by and by & ~Q.
        // Example by = 1: Q = 1 puts it in bk and clears by, Q = 0 keeps it in by.
        this.state.by = this.state.A & ~this.state.I;
        this.state.by = this.state.bP ^ this.state.by;
        this.state.bk = this.state.Q & this.state.by;
        this.state.by = this.state.by & ~this.state.Q;
        this.state.au = this.state.A & ~this.state.bJ;
        this.state.au = this.state.ag ^ this.state.au;
        // aQ = A & bF; bt, bv and bE derive from it, with bb as an AND-NOT mask for bt and an OR
        // for bE, and bE is later combined with W and masked by k.
        this.state.aQ = this.state.A & this.state.bF;
        this.state.bt = this.state.aQ & ~this.state.I;
        this.state.bt = this.state.bo ^ this.state.bt;
        this.state.bt = this.state.bt & ~this.state.bb;
        this.state.bv = this.state.aQ & ~this.state.c;
        this.state.bE = this.state.aQ ^ this.state.c;
        this.state.bE = this.state.bE | this.state.I;
        this.state.bE = this.state.aQ ^ this.state.bE;
        this.state.bE = this.state.bb | this.state.bE;
        this.state.aT = this.state.A & ~this.state.aN;
        this.state.aT = this.state.aN ^ this.state.aT;
        this.state.aT = this.state.aT & ~this.state.Q;
        this.state.aT = this.state.bH ^ this.state.aT;
        this.state.aB = this.state.aT ^ this.state.aB;
        this.state.aT = this.state.bF ^ this.state.A;
        this.state.ar = this.state.aT ^ this.state.ar;
        this.state.bH = this.state.I & this.state.ar;
        this.state.bH = this.state.bb | this.state.bH;
        this.state.ar = this.state.I & ~this.state.ar;
        this.state.aI = this.state.c | this.state.aT;
        this.state.W = this.state.aI | this.state.I;
        this.state.W = this.state.bW ^ this.state.W;
        this.state.bE = this.state.W ^ this.state.bE;
        this.state.bE = this.state.k & this.state.bE;
        this.state.aI = this.state.aI & ~this.state.I;
        this.state.W = this.state.A & ~this.state.bF;
        this.state.aS = this.state.W ^ this.state.aS;
        this.state.aS = this.state.aS & ~this.state.bb;
        this.state.bW = this.state.W ^ this.state.c;
        this.state.W = this.state.A & ~this.state.W;
        this.state.W = this.state.c | this.state.W;
        this.state.W = this.state.aQ ^ this.state.W;
        this.state.W = this.state.I & ~this.state.W;
        this.state.W = this.state.aT ^ this.state.W;
        // n = aN ^ (A & aN) reduces to aN & ~A; with Q and bj it feeds am, and n is then reused as
        // ag ^ (A & ~I).
        this.state.n = this.state.A & this.state.aN;
        this.state.n = this.state.aN ^ this.state.n;
        this.state.n = this.state.Q & ~this.state.n;
        this.state.n = this.state.bj ^ this.state.n;
        this.state.am = this.state.n ^ this.state.am;
        this.state.n = this.state.A & ~this.state.I;
        this.state.n = this.state.ag ^ this.state.n;
        this.state.by = this.state.n ^ this.state.by;
        this.state.by = this.state.Y & ~this.state.by;
        this.state.bj = this.state.Q & ~this.state.n;
        this.state.bj = this.state.au ^ this.state.bj;
        this.state.bj = this.state.Y & this.state.bj;
        // au = bP ^ (A & ~bP) reduces to bP | A and joins bU; e is ORed into bU, so in lanes where
        // e = 1 that part is 1 before it is XORed with bj and into h.
        this.state.au = this.state.A & ~this.state.bP;
        this.state.au = this.state.bP ^ this.state.au;
        this.state.bU = this.state.au ^ this.state.bU;
        this.state.bU = this.state.Y & ~this.state.bU;
        this.state.bU = this.state.aH ^ this.state.bU;
        this.state.bU = this.state.e | this.state.bU;
        this.state.au = this.state.Q & ~this.state.au;
        this.state.aH = this.state.A & ~this.state.bV;
        this.state.aH = this.state.bP ^ this.state.aH;
        this.state.aH = this.state.Q | this.state.aH;
        this.state.aH = this.state.n ^ this.state.aH;
        this.state.bj = this.state.aH ^ this.state.bj;
        this.state.bU = this.state.bj ^ this.state.bU;
        this.state.h = this.state.bU ^ this.state.h;
        this.state.bG = this.state.h & this.state.bG;
        // bU = bJ ^ (A & ~I), and bJ = bU ^ (Q & ~bU) reduces to bU | Q. Example bU = 0, Q = 1: bJ
        // = 1.
        this.state.bU = this.state.A & ~this.state.I;
        this.state.bU = this.state.bJ ^ this.state.bU;
        this.state.bJ = this.state.Q & ~this.state.bU;
        this.state.bJ = this.state.bU ^ this.state.bJ;
        // bP is rebuilt with e as an OR, as bU was above, and the sum of av, by and bP updates v;
        // in lanes where e = 1, bP is 1 before that XOR.
        this.state.bU = this.state.A & this.state.ag;
        this.state.bU = this.state.bP ^ this.state.bU;
        this.state.bP = this.state.Q & this.state.bU;
        this.state.bP = this.state.I ^ this.state.bP;
        this.state.bP = this.state.Y & this.state.bP;
        this.state.bP = this.state.bx ^ this.state.bP;
        this.state.bP = this.state.e | this.state.bP;
        this.state.av = this.state.bU ^ this.state.av;
        this.state.by = this.state.av ^ this.state.by;
        this.state.bP = this.state.by ^ this.state.bP;
        this.state.v = this.state.bP ^ this.state.v;
        // bP = L & ~v, so by = L & ~bP is L & v; bj = v & ~L, and by = L | bj then reduces to L |
        // v. Example L = 1, v = 0: bP = 1, by first 0, bj = 0, then by = 1.
        this.state.bP = this.state.L & ~this.state.v;
        this.state.by = this.state.L & ~this.state.bP;
        this.state.bd = this.state.bP ^ this.state.bd;
        this.state.bd = this.state.bd & ~this.state.aG;
        this.state.bd = this.state.v ^ this.state.bd;
        // These list v, L and f with aG as a mask or OR; aH, bg, av and aR each XOR several of
        // them, and bd still holds f | L from the second L update.
        this.state.av = this.state.f | this.state.bP;
        this.state.av = this.state.L ^ this.state.av;
        this.state.av = this.state.aG | this.state.av;
        this.state.bU = this.state.f | this.state.bP;
        this.state.bx = this.state.bP & ~this.state.f;
        this.state.bj = this.state.v & ~this.state.L;
        this.state.aH = this.state.f | this.state.bj;
        this.state.n = this.state.f | this.state.bj;
        this.state.n = this.state.by ^ this.state.n;
        this.state.by = this.state.L | this.state.bj;
        this.state.aH = this.state.by ^ this.state.aH;
        this.state.aH = this.state.aG | this.state.aH;
        this.state.by = this.state.by & ~this.state.f;
        this.state.by = this.state.v ^ this.state.by;
        this.state.aH = this.state.by ^ this.state.aH;
        this.state.bj = this.state.bj & ~this.state.f;
        this.state.bj = this.state.bP ^ this.state.bj;
        this.state.bg = this.state.bj ^ this.state.bg;
        this.state.bj = this.state.L | this.state.v;
        this.state.aR = this.state.bj ^ this.state.aR;
        this.state.bj = this.state.aG & ~this.state.aR;
        this.state.bj = this.state.v ^ this.state.bj;
        this.state.av = this.state.aR ^ this.state.av;
        // aR = v ^ f is used twice with aG ORed in, once to rebuild bP and once to rebuild aR from
        // n; n is then reset to v ^ L and, through bU, XORed into bq.
        this.state.aR = this.state.v ^ this.state.f;
        this.state.bP = this.state.aR | this.state.aG;
        this.state.bP = this.state.bx ^ this.state.bP;
        this.state.aR = this.state.aR | this.state.aG;
        this.state.aR = this.state.n ^ this.state.aR;
        this.state.n = this.state.v ^ this.state.L;
        this.state.bU = this.state.n ^ this.state.bU;
        this.state.bq = this.state.bU ^ this.state.bq;
        // bU = A & ci with ci = ag | I; the chain through Y and bB is masked by ~e, so lanes where
        // e = 1 pass only aB into af.
        this.state.bU = this.state.A & this.state.ci;
        this.state.au = this.state.bU ^ this.state.au;
        this.state.au = this.state.Y & this.state.au;
        this.state.au = this.state.bB ^ this.state.au;
        this.state.au = this.state.au & ~this.state.e;
        this.state.au = this.state.aB ^ this.state.au;
        this.state.af = this.state.au ^ this.state.af;
        // With af updated, au and aB both take af & ~P while bB, bU and by all take af & P; n = af
        // & d and bx = d & (P ^ af) use the d updated in the ai group.
        this.state.au = this.state.af & ~this.state.P;
        this.state.aB = this.state.af & ~this.state.P;
        this.state.bB = this.state.af & this.state.P;
        this.state.bU = this.state.af & this.state.P;
        this.state.n = this.state.af & this.state.d;
        this.state.bx = this.state.P ^ this.state.af;
        this.state.bx = this.state.d & this.state.bx;
        this.state.by = this.state.af & this.state.P;
        // ci = bV ^ (A & ci) feeds bk, which is masked by ~e as in the af chain, so e = 1 lanes
        // pass only am, and the result updates V.
        this.state.ci = this.state.A & this.state.ci;
        this.state.ci = this.state.bV ^ this.state.ci;
        this.state.bk = this.state.ci ^ this.state.bk;
        this.state.bk = this.state.Y & ~this.state.bk;
        this.state.bk = this.state.bJ ^ this.state.bk;
        this.state.bk = this.state.bk & ~this.state.e;
        this.state.bk = this.state.am ^ this.state.bk;
        this.state.V = this.state.bk ^ this.state.V;
        // bk = bF & ~A, so am = bk | A is bF | A. bJ = bF ^ (am & ~c) then flows through aI, bH
        // and bE, and z is XORed in at the end. Example bF = 1, A = 0: bk = am = 1.
        this.state.bk = this.state.bF & ~this.state.A;
        this.state.am = this.state.bk | this.state.A;
        this.state.bJ = this.state.am & ~this.state.c;
        this.state.bJ = this.state.bF ^ this.state.bJ;
        this.state.aI = this.state.bJ ^ this.state.aI;
        this.state.bH = this.state.aI ^ this.state.bH;
        this.state.bE = this.state.bH ^ this.state.bE;
        this.state.bE = this.state.bE ^ this.state.z;
        // bH and ci both take bl | bE, and aI and bV both take bE & ~bl, so the state ends with
        // these pairs equal.
        this.state.bH = this.state.bl | this.state.bE;
        this.state.aI = this.state.bE & ~this.state.bl;
        this.state.ci = this.state.bl | this.state.bE;
        this.state.bV = this.state.bE & ~this.state.bl;
        this.state.ar = this.state.bJ ^ this.state.ar;
        // am is narrowed to (bF | A) & ~c & ~I, XORed with bv and masked by k; bL and aN use bb as
        // an OR and as an AND-NOT respectively.
        this.state.am = this.state.am & ~this.state.c;
        this.state.am = this.state.am & ~this.state.I;
        this.state.am = this.state.bv ^ this.state.am;
        this.state.am = this.state.k & ~this.state.am;
        this.state.bL = this.state.bk ^ this.state.bL;
        this.state.bL = this.state.bL | this.state.I;
        this.state.bL = this.state.c ^ this.state.bL;
        this.state.bL = this.state.bb | this.state.bL;
        this.state.bv = this.state.c | this.state.bk;
        this.state.bv = this.state.bF ^ this.state.bv;
        this.state.aN = this.state.I & this.state.bv;
        this.state.aN = this.state.bW ^ this.state.aN;
        this.state.aN = this.state.aN & ~this.state.bb;
        this.state.aN = this.state.W ^ this.state.aN;
        this.state.bv = this.state.bv & ~this.state.I;
        this.state.bv = this.state.aT ^ this.state.bv;
        this.state.bL = this.state.bv ^ this.state.bL;
        // bv = bk ^ (bk & ~c) reduces to bk & c; it goes into bt, which is masked by k, XORed with
        // aN and used to update N.
        this.state.bv = this.state.bk & ~this.state.c;
        this.state.bv = this.state.bk ^ this.state.bv;
        this.state.bv = this.state.I & this.state.bv;
        this.state.bv = this.state.bo ^ this.state.bv;
        this.state.bt = this.state.bv ^ this.state.bt;
        this.state.bt = this.state.k & ~this.state.bt;
        this.state.bt = this.state.aN ^ this.state.bt;
        this.state.N = this.state.bt ^ this.state.N;
        // The last steps compare the new N with F: bt and bv both take N & ~F, bo and W both take
        // N & F, and aN takes F ^ N. Example N = 1, F = 1: bt = bv = 0, bo = W = 1, aN = 0. These
        // values stay in the state for whatever reads it next.
        this.state.bt = this.state.N & ~this.state.F;
        this.state.aN = this.state.F ^ this.state.N;
        this.state.bv = this.state.N & ~this.state.F;
        this.state.bo = this.state.N & this.state.F;
        this.state.W = this.state.N & this.state.F;
        // ap = aT ^ (c | bk), with aT = bF ^ A and bk = bF & ~A, is the method's last write.
        this.state.ap = this.state.c | this.state.bk;
        this.state.ap = this.state.aT ^ this.state.ap;
    }
}
